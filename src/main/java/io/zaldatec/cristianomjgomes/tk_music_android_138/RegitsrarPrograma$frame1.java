/*
 * Holds a captured responseCode and exposes two zero-argument procedures, with selectors 3 and 4,
 * that compare it with RegitsrarPrograma.Lit357 and RegitsrarPrograma.Lit359. match0 accepts those
 * selectors and apply0 dispatches them. Two static helpers test the text global named by
 * RegitsrarPrograma.Lit24 against "approved" and "authorized". responseCode is read at call time,
 * so it must be set before either procedure runs.
 */
package io.zaldatec.cristianomjgomes.tk_music_android_138;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class RegitsrarPrograma$frame1 extends ModuleBody {
    final ModuleMethod checkResponseCode370Proc = new ModuleMethod(this, 3, null, 0);
    final ModuleMethod checkResponseCode371Proc = new ModuleMethod(this, 4, null, 0);
    /**
     * Read at call time by both checks.
     */
    Object responseCode;

    /**
     * Signals "Unbound Variable" naming Lit356 if responseCode is a Package instance; otherwise
     * returns the runtime's = result against Lit357.
     */
    Object checkResponseCode370() throws Throwable {
        Object obj = this.responseCode;
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(obj instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(RegitsrarPrograma.Lit356), " is not bound in the current context"), "Unbound Variable") : obj, RegitsrarPrograma.Lit357), RegitsrarPrograma.Lit370, "=");
    }

    /**
     * Same guard, but the comparison is against Lit359.
     */
    Object checkResponseCode371() throws Throwable {
        Object obj = this.responseCode;
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(obj instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(RegitsrarPrograma.Lit356), " is not bound in the current context"), "Unbound Variable") : obj, RegitsrarPrograma.Lit359), RegitsrarPrograma.Lit371, "=");
    }

    /**
     * Exact, case-sensitive comparison through string=?. For example, "approved" gives true and
     * "APPROVED" gives false. A missing global reads as the runtime null value.
     */
    static Object checkTextApproved() throws Throwable {
        return runtime.callYailPrimitive(strings.string$Eq$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(RegitsrarPrograma.Lit24, runtime.$Stthe$Mnnull$Mnvalue$St), "approved"), RegitsrarPrograma.Lit375, "text=");
    }

    /**
     * Same test as checkTextApproved, but with "authorized" as the expected text.
     */
    static Object checkTextAuthorized() throws Throwable {
        return runtime.callYailPrimitive(strings.string$Eq$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(RegitsrarPrograma.Lit24, runtime.$Stthe$Mnnull$Mnvalue$St), "authorized"), RegitsrarPrograma.Lit376, "text=");
    }

    @Override // gnu.expr.ModuleBody
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        // Selector 3 runs the Lit357 check and selector 4 the Lit359 check; the static text
        // helpers have no selector.
        int i = moduleMethod.selector;
        if (i == 3) {
            return checkResponseCode370();
        }
        if (i != 4) {
            return super.apply0(moduleMethod);
        }
        return checkResponseCode371();
    }

    @Override // gnu.expr.ModuleBody
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        int i = moduleMethod.selector;
        // Accepts only selectors 3 and 4, setting proc and pc 0 so the runtime will call apply0.
        if (i == 3 || i == 4) {
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;
        }
        return super.match0(moduleMethod, callContext);
    }
}
