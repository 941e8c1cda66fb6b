/*
 * Holds a captured responseCode and exposes two zero-argument procedures, with selectors 22 and
 * 23, that compare it with Principal.Lit1995 and Principal.Lit1997. match0 accepts those selectors
 * and apply0 dispatches them. Two static helpers test the text global named by Principal.Lit1115
 * against the literals "approved" and "authorized". responseCode is read at call time and must be
 * assigned before either procedure runs.
 */
package io.zaldatec.cristianomjgomes.tk_music_android_138;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class Principal$frame16 extends ModuleBody {
    /**
     * Read on each call; the checks do not copy it in advance.
     */
    Object responseCode;
    final ModuleMethod checkResponseCode2008Proc = new ModuleMethod(this, 22, null, 0);
    final ModuleMethod checkResponseCode2009Proc = new ModuleMethod(this, 23, null, 0);

    /**
     * Signals "Unbound Variable" naming Principal.Lit1994 when responseCode is a Package instance;
     * otherwise returns the runtime's = result against Lit1995.
     */
    Object checkResponseCode2008() throws Throwable {
        Object obj = this.responseCode;
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(obj instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Principal.Lit1994), " is not bound in the current context"), "Unbound Variable") : obj, Principal.Lit1995), Principal.Lit2008, "=");
    }

    /**
     * Text comparison through string=?, which matches exactly and is case-sensitive. For example,
     * a global of "approved" gives true and "Approved" gives false. A missing global reads as the
     * runtime null value.
     */
    static Object checkTextApproved() throws Throwable {
        return runtime.callYailPrimitive(strings.string$Eq$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Principal.Lit1115, runtime.$Stthe$Mnnull$Mnvalue$St), "approved"), Principal.Lit2013, "text=");
    }

    /**
     * Same guard as the Lit1995 check, but the comparison is against Lit1997.
     */
    Object checkResponseCode2009() throws Throwable {
        Object obj = this.responseCode;
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(obj instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Principal.Lit1994), " is not bound in the current context"), "Unbound Variable") : obj, Principal.Lit1997), Principal.Lit2009, "=");
    }

    /**
     * Same text test as checkTextApproved, but against "authorized".
     */
    static Object checkTextAuthorized() throws Throwable {
        return runtime.callYailPrimitive(strings.string$Eq$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Principal.Lit1115, runtime.$Stthe$Mnnull$Mnvalue$St), "authorized"), Principal.Lit2014, "text=");
    }

    @Override // gnu.expr.ModuleBody
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        // Selector 22 runs the Lit1995 check and selector 23 the Lit1997 check; the text helpers
        // are called directly and not through here.
        int i = moduleMethod.selector;
        if (i == 22) {
            return checkResponseCode2008();
        }
        if (i != 23) {
            return super.apply0(moduleMethod);
        }
        return checkResponseCode2009();
    }

    @Override // gnu.expr.ModuleBody
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        int i = moduleMethod.selector;
        // Claims only selectors 22 and 23, setting proc and pc 0 so the runtime will call apply0.
        if (i == 22 || i == 23) {
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;
        }
        return super.match0(moduleMethod, callContext);
    }
}
