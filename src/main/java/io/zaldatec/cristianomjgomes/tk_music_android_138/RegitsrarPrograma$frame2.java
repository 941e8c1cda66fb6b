/*
 * Holds a captured responseCode and exposes two zero-argument procedures, with selectors 5 and 6.
 * Selector 5 tests the value against RegitsrarPrograma.Lit359 and selector 6 against
 * RegitsrarPrograma.Lit357, which is the reverse of the order in frame0 and frame1. match0 accepts
 * these selectors and apply0 dispatches them. responseCode is read when each check runs, so it
 * must be assigned first.
 */
package io.zaldatec.cristianomjgomes.tk_music_android_138;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class RegitsrarPrograma$frame2 extends ModuleBody {
    final ModuleMethod checkResponseCode398Proc = new ModuleMethod(this, 5, null, 0);
    final ModuleMethod checkResponseCode399Proc = new ModuleMethod(this, 6, null, 0);
    /**
     * Read fresh on each call.
     */
    Object responseCode;

    /**
     * Signals "Unbound Variable" naming Lit356 if responseCode is a Package instance; otherwise
     * returns the runtime's = result against Lit359.
     */
    Object checkResponseCode398() throws Throwable {
        Object obj = this.responseCode;
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(obj instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(RegitsrarPrograma.Lit356), " is not bound in the current context"), "Unbound Variable") : obj, RegitsrarPrograma.Lit359), RegitsrarPrograma.Lit398, "=");
    }

    /**
     * Same guard, but the comparison is against Lit357.
     */
    Object checkResponseCode399() throws Throwable {
        Object obj = this.responseCode;
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(obj instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(RegitsrarPrograma.Lit356), " is not bound in the current context"), "Unbound Variable") : obj, RegitsrarPrograma.Lit357), RegitsrarPrograma.Lit399, "=");
    }

    @Override // gnu.expr.ModuleBody
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        // Selector 5 runs the Lit359 check and selector 6 the Lit357 check; other selectors go to
        // the base class.
        int i = moduleMethod.selector;
        if (i == 5) {
            return checkResponseCode398();
        }
        if (i != 6) {
            return super.apply0(moduleMethod);
        }
        return checkResponseCode399();
    }

    @Override // gnu.expr.ModuleBody
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        int i = moduleMethod.selector;
        // Claims only selectors 5 and 6; pc 0 and a return of 0 report the match.
        if (i == 5 || i == 6) {
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;
        }
        return super.match0(moduleMethod, callContext);
    }
}
