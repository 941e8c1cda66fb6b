/*
 * Holds a captured responseCode and offers two zero-argument procedures, with selectors 20 and 21,
 * that test it for equality with the constants Principal.Lit1995 and Principal.Lit1997. match0
 * accepts these selectors and apply0 routes them to the checks. Both checks read responseCode when
 * they are called, so it must be set first.
 */
package io.zaldatec.cristianomjgomes.tk_music_android_138;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class Principal$frame15 extends ModuleBody {
    Object responseCode;
    final ModuleMethod checkResponseCode1996Proc = new ModuleMethod(this, 20, null, 0);
    final ModuleMethod checkResponseCode1998Proc = new ModuleMethod(this, 21, null, 0);

    /**
     * If responseCode is a Package instance, an "Unbound Variable" error naming Principal.Lit1994
     * is signaled. Otherwise the method returns the runtime's = result against Lit1995.
     */
    Object checkResponseCode1996() throws Throwable {
        Object obj = this.responseCode;
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(obj instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Principal.Lit1994), " is not bound in the current context"), "Unbound Variable") : obj, Principal.Lit1995), Principal.Lit1996, "=");
    }

    /**
     * Same guard, but the comparison is against Lit1997.
     */
    Object checkResponseCode1998() throws Throwable {
        Object obj = this.responseCode;
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(obj instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Principal.Lit1994), " is not bound in the current context"), "Unbound Variable") : obj, Principal.Lit1997), Principal.Lit1998, "=");
    }

    @Override // gnu.expr.ModuleBody
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        // Selector 20 runs the Lit1995 check and selector 21 the Lit1997 check; anything else
        // falls through to the base class.
        int i = moduleMethod.selector;
        if (i == 20) {
            return checkResponseCode1996();
        }
        if (i != 21) {
            return super.apply0(moduleMethod);
        }
        return checkResponseCode1998();
    }

    @Override // gnu.expr.ModuleBody
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        int i = moduleMethod.selector;
        // Only this frame's two selectors are claimed; pc 0 and a return of 0 mark the match.
        if (i == 20 || i == 21) {
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;
        }
        return super.match0(moduleMethod, callContext);
    }
}
