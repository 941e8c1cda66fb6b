/*
 * Holds a captured keyCode value and exposes three zero-argument procedures that compare it with
 * form globals, each returning the runtime's boolean result. The three ModuleMethod fields carry
 * selectors 17, 18 and 19. When the runtime invokes one of them, match0 accepts it and apply0
 * routes the selector to the matching check. Each check reads keyCode when it is called, not when
 * the frame is built, so keyCode must be assigned before any procedure runs. The static checks
 * compare form globals only and have no selector.
 */
package io.zaldatec.cristianomjgomes.tk_music_android_138;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class Principal$frame14 extends ModuleBody {
    /**
     * Read fresh on every call, so assigning a new value changes what all three procedures compare
     * against.
     */
    Object keyCode;
    /**
     * Selector 17 ties this procedure to checkKeyCode87 in apply0 and match0; the final 0 is its
     * argument count.
     */
    final ModuleMethod checkKeyCode87Proc = new ModuleMethod(this, 17, null, 0);
    final ModuleMethod checkKeyCode89Proc = new ModuleMethod(this, 18, null, 0);
    final ModuleMethod checkKeyCode91Proc = new ModuleMethod(this, 19, null, 0);

    /**
     * Compares keyCode with the global named by Principal.Lit87, which is looked up with the
     * runtime's null value as the default, and returns the runtime's = result. If keyCode is a
     * Package instance, an "Unbound Variable" runtime error naming Principal.Lit1757 is signaled
     * instead of comparing. Principal.Lit1804 and "=" are passed through as the call's type list
     * and name.
     */
    Object checkKeyCode87() throws Throwable {
        Object obj = this.keyCode;
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(obj instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Principal.Lit1757), " is not bound in the current context"), "Unbound Variable") : obj, runtime.lookupGlobalVarInCurrentFormEnvironment(Principal.Lit87, runtime.$Stthe$Mnnull$Mnvalue$St)), Principal.Lit1804, "=");
    }

    /**
     * Same test as checkKeyCode87, but against the global named by Principal.Lit89, with
     * Principal.Lit1807 as the type list.
     */
    Object checkKeyCode89() throws Throwable {
        Object obj = this.keyCode;
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(obj instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Principal.Lit1757), " is not bound in the current context"), "Unbound Variable") : obj, runtime.lookupGlobalVarInCurrentFormEnvironment(Principal.Lit89, runtime.$Stthe$Mnnull$Mnvalue$St)), Principal.Lit1807, "=");
    }

    /**
     * True when the global named by Principal.Lit207 equals Boolean.FALSE. checkBoundFalse1808
     * runs the identical test and differs only in its type list constant.
     */
    static Object checkBoundFalse1805() throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Principal.Lit207, runtime.$Stthe$Mnnull$Mnvalue$St), Boolean.FALSE), Principal.Lit1805, "=");
    }

    Object checkKeyCode91() throws Throwable {
        Object obj = this.keyCode;
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(obj instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Principal.Lit1757), " is not bound in the current context"), "Unbound Variable") : obj, runtime.lookupGlobalVarInCurrentFormEnvironment(Principal.Lit91, runtime.$Stthe$Mnnull$Mnvalue$St)), Principal.Lit1810, "=");
    }

    static Object checkBoundFalse1808() throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Principal.Lit207, runtime.$Stthe$Mnnull$Mnvalue$St), Boolean.FALSE), Principal.Lit1808, "=");
    }

    /**
     * Counterpart of the two FALSE checks: it compares the same Lit207 global with Boolean.TRUE.
     */
    static Object checkBoundTrue1811() throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Principal.Lit207, runtime.$Stthe$Mnnull$Mnvalue$St), Boolean.TRUE), Principal.Lit1811, "=");
    }

    /**
     * Numeric test through Scheme.numGEq that is true when the global named by Principal.Lit233 is
     * at least the Principal.Lit299 constant.
     */
    static Object checkGreaterOrEqual() throws Throwable {
        return runtime.callYailPrimitive(Scheme.numGEq, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Principal.Lit233, runtime.$Stthe$Mnnull$Mnvalue$St), Principal.Lit299), Principal.Lit1816, ">=");
    }

    /**
     * Compares two globals, Lit239 and Lit240. A global that is missing reads as the runtime null
     * value, so it takes part in the comparison as that value.
     */
    static Object checkEqualsVars() throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Principal.Lit239, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.lookupGlobalVarInCurrentFormEnvironment(Principal.Lit240, runtime.$Stthe$Mnnull$Mnvalue$St)), Principal.Lit1817, "=");
    }

    @Override // gnu.expr.ModuleBody
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        // Selectors 17, 18 and 19 each map to one keyCode check; any other selector belongs to the
        // base class.
        switch (moduleMethod.selector) {
            case 17:
                return checkKeyCode87();
            case 18:
                return checkKeyCode89();
            case 19:
                return checkKeyCode91();
            default:
                return super.apply0(moduleMethod);
        }
    }

    @Override // gnu.expr.ModuleBody
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 17:
            case 18:
            case 19:
                // Records the procedure and sets pc to 0 so the runtime goes on to call apply0
                // with it; returning 0 reports a successful match.
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            default:
                return super.match0(moduleMethod, callContext);
        }
    }
}
