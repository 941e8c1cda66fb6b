/*
 * Holds a captured responseCode and exposes two zero-argument procedures, with selectors 1 and 2,
 * that compare it with RegitsrarPrograma.Lit357 and RegitsrarPrograma.Lit359 respectively. match0
 * accepts those selectors and apply0 routes them to the checks. Each check reads responseCode when
 * called, so it must be assigned before the procedures run.
 */
package io.zaldatec.cristianomjgomes.tk_music_android_138;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class RegitsrarPrograma$frame0 extends ModuleBody {
    final ModuleMethod checkResponseCode358Proc = new ModuleMethod(this, 1, null, 0);
    final ModuleMethod checkResponseCode360Proc = new ModuleMethod(this, 2, null, 0);
    /**
     * Read on every call, so the latest assigned value is the one compared.
     */
    Object responseCode;

    /**
     * If responseCode is a Package instance, an "Unbound Variable" error naming
     * RegitsrarPrograma.Lit356 is signaled. Otherwise the method returns the runtime's = result
     * against Lit357.
     */
    Object checkResponseCode358() throws Throwable {
        Object obj = this.responseCode;
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(obj instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(RegitsrarPrograma.Lit356), " is not bound in the current context"), "Unbound Variable") : obj, RegitsrarPrograma.Lit357), RegitsrarPrograma.Lit358, "=");
    }

    /**
     * Same guard, but the comparison is against Lit359.
     */
    Object checkResponseCode360() throws Throwable {
        Object obj = this.responseCode;
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(obj instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(RegitsrarPrograma.Lit356), " is not bound in the current context"), "Unbound Variable") : obj, RegitsrarPrograma.Lit359), RegitsrarPrograma.Lit360, "=");
    }

    @Override // gnu.expr.ModuleBody
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        // Selector 1 runs the Lit357 check and selector 2 the Lit359 check; other selectors go to
        // the base class.
        int i = moduleMethod.selector;
        if (i == 1) {
            return checkResponseCode358();
        }
        if (i != 2) {
            return super.apply0(moduleMethod);
        }
        return checkResponseCode360();
    }

    @Override // gnu.expr.ModuleBody
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        int i = moduleMethod.selector;
        // Claims selectors 1 and 2 only; pc 0 and a return of 0 mark a successful match.
        if (i == 1 || i == 2) {
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;
        }
        return super.match0(moduleMethod, callContext);
    }
}
