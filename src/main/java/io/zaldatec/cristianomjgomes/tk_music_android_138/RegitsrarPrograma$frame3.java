/*
 * Holds a captured responseCode and exposes two zero-argument procedures, with selectors 7 and 8.
 * Selector 7 tests the value against RegitsrarPrograma.Lit359 and selector 8 against
 * RegitsrarPrograma.Lit357. match0 accepts these selectors and apply0 dispatches them. Each check
 * reads responseCode at call time, so it must be set before the procedures run.
 */
package io.zaldatec.cristianomjgomes.tk_music_android_138;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class RegitsrarPrograma$frame3 extends ModuleBody {
    final ModuleMethod checkResponseCode426Proc = new ModuleMethod(this, 7, null, 0);
    final ModuleMethod checkResponseCode427Proc = new ModuleMethod(this, 8, null, 0);
    /**
     * Read fresh on each call.
     */
    Object responseCode;

    /**
     * Signals "Unbound Variable" naming Lit356 if responseCode is a Package instance; otherwise
     * returns the runtime's = result against Lit359.
     */
    Object checkResponseCode426() throws Throwable {
        Object obj = this.responseCode;
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(obj instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(RegitsrarPrograma.Lit356), " is not bound in the current context"), "Unbound Variable") : obj, RegitsrarPrograma.Lit359), RegitsrarPrograma.Lit426, "=");
    }

    /**
     * Same guard, but the comparison is against Lit357.
     */
    Object checkResponseCode427() throws Throwable {
        Object obj = this.responseCode;
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(obj instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(RegitsrarPrograma.Lit356), " is not bound in the current context"), "Unbound Variable") : obj, RegitsrarPrograma.Lit357), RegitsrarPrograma.Lit427, "=");
    }

    @Override // gnu.expr.ModuleBody
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        // Selector 7 runs the Lit359 check and selector 8 the Lit357 check; other selectors go to
        // the base class.
        int i = moduleMethod.selector;
        if (i == 7) {
            return checkResponseCode426();
        }
        if (i != 8) {
            return super.apply0(moduleMethod);
        }
        return checkResponseCode427();
    }

    @Override // gnu.expr.ModuleBody
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        int i = moduleMethod.selector;
        // Claims only selectors 7 and 8; pc 0 and a return of 0 report the match.
        if (i == 7 || i == 8) {
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;
        }
        return super.match0(moduleMethod, callContext);
    }
}
