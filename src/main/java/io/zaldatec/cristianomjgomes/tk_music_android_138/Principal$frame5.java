/*
 * Holds a captured isHabilitar value and exposes one zero-argument procedure, with selector 6,
 * that tests whether the value equals Boolean.TRUE. match0 accepts only selector 6, and apply0
 * runs checkHabilitarTrue for it. isHabilitar is read when the procedure runs, so it must be
 * assigned first. A static numeric comparison on a form global is also provided.
 */
package io.zaldatec.cristianomjgomes.tk_music_android_138;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class Principal$frame5 extends ModuleBody {
    Object isHabilitar;
    final ModuleMethod habilitarTrueProc = new ModuleMethod(this, 6, null, 0);

    /**
     * Signals "Unbound Variable" naming Principal.Lit506 if isHabilitar is a Package instance;
     * otherwise it returns the runtime's = result against Boolean.TRUE, with Lit515 as the type
     * list.
     */
    Object checkHabilitarTrue() throws Throwable {
        Object obj = this.isHabilitar;
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(obj instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Principal.Lit506), " is not bound in the current context"), "Unbound Variable") : obj, Boolean.TRUE), Principal.Lit515, "=");
    }

    /**
     * True only when the global named by Principal.Lit304 is strictly greater than
     * Principal.Lit35; equality gives false.
     */
    static Object checkGreater() throws Throwable {
        return runtime.callYailPrimitive(Scheme.numGrt, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Principal.Lit304, runtime.$Stthe$Mnnull$Mnvalue$St), Principal.Lit35), Principal.Lit516, ">");
    }

    @Override // gnu.expr.ModuleBody
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        // Any selector other than 6 is delegated to the base class.
        if (moduleMethod.selector != 6) {
            return super.apply0(moduleMethod);
        }
        return checkHabilitarTrue();
    }

    @Override // gnu.expr.ModuleBody
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        // Accepts selector 6 by recording the procedure and setting pc 0 so that apply0 follows.
        if (moduleMethod.selector != 6) {
            return super.match0(moduleMethod, callContext);
        }
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
    }
}
