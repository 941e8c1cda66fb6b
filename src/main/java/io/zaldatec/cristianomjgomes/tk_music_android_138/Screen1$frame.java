/*
 * Routes calls on Screen1's Kawa module methods to the matching Screen1 code, keyed by each
 * ModuleMethod's integer selector. Every call passes through two stages: the matchN method for the
 * call's argument count checks the selector and, for some selectors, the argument types. It then
 * stores the arguments, the procedure and the count in the CallContext and returns 0. The applyN
 * of the same count later switches on the same selector and calls a Screen1 instance method
 * through $main or a static Screen1 lambda. Each selector accepted by a matchN has a case in the
 * applyN of the same arity, unknown selectors go to the ModuleBody defaults at both stages, and
 * $main is the only state kept here.
 */
package io.zaldatec.cristianomjgomes.tk_music_android_138;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Keeps no per-call state of its own; the CallContext given to each match method carries the
 * arguments from the match stage to the apply stage, so one instance can serve every selector.
 */
public class Screen1$frame extends ModuleBody {
    /**
     * The Screen1 whose instance methods the apply cases call; it must be set before any such case
     * runs, or that call fails with a NullPointerException. Cases that call static Screen1
     * lambdas, such as selector 19 in apply0, never read it.
     */
    Screen1 $main;

    /**
     * Accepts four-argument calls for selectors 11, 16 and 17. A return of 0 means the call
     * matched: the CallContext now holds the arguments in value1 to value4, the procedure in proc
     * and 4 in pc, which marks the call for apply4. A rejected argument returns a negative code
     * instead and leaves the later value slots unset. Each position has its own code, one higher
     * per position: a failing arg1 gives -786431 and a failing arg2 gives -786430.
     */
    @Override
    public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext $ctx) {
        switch (proc.selector) {
            // Selector 11 checks no types, and apply4 passes all four values straight to
            // addToComponents.
            case 11:
                $ctx.value1 = arg1;
                $ctx.value2 = arg2;
                $ctx.value3 = arg3;
                $ctx.value4 = arg4;
                $ctx.proc = proc;
                $ctx.pc = 4;
                return 0;
            // Selector 16 wants a Screen1, a Component and then two Strings, checked in argument
            // order, so the first failing position decides which code comes back.
            case 16:
                if (!(arg1 instanceof Screen1)) {
                    return -786431;
                }
                $ctx.value1 = arg1;
                if (!(arg2 instanceof Component)) {
                    return -786430;
                }
                $ctx.value2 = arg2;
                // The String test on arg3 wraps the arg4 check, so a non-String arg3 skips it and
                // falls through to the position-3 code.
                if (arg3 instanceof String) {
                    $ctx.value3 = arg3;
                    if (!(arg4 instanceof String)) {
                        return -786428;
                    }
                    $ctx.value4 = arg4;
                    $ctx.proc = proc;
                    $ctx.pc = 4;
                    return 0;
                }
                return -786429;
            // Selector 17 checks its first three arguments like selector 16 but stores arg4 of any
            // type, including null.
            case 17:
                if (!(arg1 instanceof Screen1)) {
                    return -786431;
                }
                $ctx.value1 = arg1;
                if (!(arg2 instanceof Component)) {
                    return -786430;
                }
                $ctx.value2 = arg2;
                if (arg3 instanceof String) {
                    $ctx.value3 = arg3;
                    $ctx.value4 = arg4;
                    $ctx.proc = proc;
                    $ctx.pc = 4;
                    return 0;
                }
                return -786429;
            // Selectors not listed here are left to ModuleBody's default matching.
            default:
                return super.match4(proc, arg1, arg2, arg3, arg4, $ctx);
        }
    }

    /**
     * Only selector 62 takes three arguments. It stores them with no type checks and sets pc to 3
     * so apply3 handles the call; any other selector is left to ModuleBody.
     */
    @Override
    public int match3(ModuleMethod proc, Object arg1, Object arg2, Object arg3, CallContext $ctx) {
        if (proc.selector != 62) {
            return super.match3(proc, arg1, arg2, arg3, $ctx);
        }
        $ctx.value1 = arg1;
        $ctx.value2 = arg2;
        $ctx.value3 = arg3;
        $ctx.proc = proc;
        $ctx.pc = 3;
        return 0;
    }

    /**
     * Handles two-argument calls for selectors 5, 6, 9, 10, 12, 18 and 105, recording pc 2 for
     * apply2. Only selectors 5, 6 and 9 test a type: their first argument must be a Symbol,
     * because apply2 casts it to Symbol for the environment calls. The second argument is always
     * stored as given.
     */
    @Override
    public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext $ctx) {
        switch (proc.selector) {
            case 5:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                $ctx.value1 = arg1;
                $ctx.value2 = arg2;
                $ctx.proc = proc;
                $ctx.pc = 2;
                return 0;
            // Selector 6 is also accepted by match1, so the same procedure works with one or two
            // arguments. apply1 and apply2 call different lookupInFormEnvironment overloads for
            // the two counts.
            case 6:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                $ctx.value1 = arg1;
                $ctx.value2 = arg2;
                $ctx.proc = proc;
                $ctx.pc = 2;
                return 0;
            case 9:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                $ctx.value1 = arg1;
                $ctx.value2 = arg2;
                $ctx.proc = proc;
                $ctx.pc = 2;
                return 0;
            // Selectors 10, 12, 18 and 105 store both arguments unchecked, and their apply2 cases
            // pass them on as plain Objects.
            case 10:
                $ctx.value1 = arg1;
                $ctx.value2 = arg2;
                $ctx.proc = proc;
                $ctx.pc = 2;
                return 0;
            case 12:
                $ctx.value1 = arg1;
                $ctx.value2 = arg2;
                $ctx.proc = proc;
                $ctx.pc = 2;
                return 0;
            case 18:
                $ctx.value1 = arg1;
                $ctx.value2 = arg2;
                $ctx.proc = proc;
                $ctx.pc = 2;
                return 0;
            case 105:
                $ctx.value1 = arg1;
                $ctx.value2 = arg2;
                $ctx.proc = proc;
                $ctx.pc = 2;
                return 0;
            default:
                return super.match2(proc, arg1, arg2, $ctx);
        }
    }

    /**
     * One-argument calls record pc 1 so that apply1 runs them. Selectors 6 and 8 require a Symbol
     * and selector 15 requires a Screen1; the rest store the argument as is. A failed check
     * returns -786431, the same first-position code the other match methods use.
     */
    @Override // gnu.expr.ModuleBody, gnu.mapping.Procedure
    public int match1(ModuleMethod proc, Object arg1, CallContext $ctx) {
        switch (proc.selector) {
            case 3:
                $ctx.value1 = arg1;
                $ctx.proc = proc;
                $ctx.pc = 1;
                return 0;
            case 4:
                $ctx.value1 = arg1;
                $ctx.proc = proc;
                $ctx.pc = 1;
                return 0;
            case 6:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                $ctx.value1 = arg1;
                $ctx.proc = proc;
                $ctx.pc = 1;
                return 0;
            case 8:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                $ctx.value1 = arg1;
                $ctx.proc = proc;
                $ctx.pc = 1;
                return 0;
            case 13:
                $ctx.value1 = arg1;
                $ctx.proc = proc;
                $ctx.pc = 1;
                return 0;
            case 14:
                $ctx.value1 = arg1;
                $ctx.proc = proc;
                $ctx.pc = 1;
                return 0;
            // This is the only type test on the selector 15 path; apply1 passes arg1 to
            // processException without a cast.
            case 15:
                if (!(arg1 instanceof Screen1)) {
                    return -786431;
                }
                $ctx.value1 = arg1;
                $ctx.proc = proc;
                $ctx.pc = 1;
                return 0;
            case 21:
                $ctx.value1 = arg1;
                $ctx.proc = proc;
                $ctx.pc = 1;
                return 0;
            case 22:
                $ctx.value1 = arg1;
                $ctx.proc = proc;
                $ctx.pc = 1;
                return 0;
            // Selectors 63, 104 and 108 lead to Screen1$PermissionGranted, File1$GotText and
            // Activity_Starter1$AfterActivity in apply1, and each takes its single argument
            // unchecked.
            case 63:
                $ctx.value1 = arg1;
                $ctx.proc = proc;
                $ctx.pc = 1;
                return 0;
            case 104:
                $ctx.value1 = arg1;
                $ctx.proc = proc;
                $ctx.pc = 1;
                return 0;
            case 108:
                $ctx.value1 = arg1;
                $ctx.proc = proc;
                $ctx.pc = 1;
                return 0;
            default:
                return super.match1(proc, arg1, $ctx);
        }
    }

    /**
     * A zero-argument call carries nothing but the procedure, so each accepted selector records
     * only proc and pc 0. The accepted set leaves out 62, 63, 104, 105 and 108, which take
     * arguments and are matched elsewhere. It also leaves out selectors below 19 and 21 and 22. A
     * selector missing here goes to ModuleBody's default.
     */
    @Override // gnu.expr.ModuleBody, gnu.mapping.Procedure
    public int match0(ModuleMethod proc, CallContext $ctx) {
        switch (proc.selector) {
            // Selectors 19 and 20 lead to lambda2 and $define in apply0. A selector added here
            // without a matching apply0 case would reach ModuleBody's apply0 default instead.
            case 19:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 20:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 23:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 24:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 25:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 26:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 27:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 28:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 29:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 30:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 31:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 32:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 33:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 34:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 35:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 36:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 37:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 38:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 39:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 40:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 41:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 42:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 43:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 44:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 45:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 46:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 47:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 48:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 49:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 50:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 51:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 52:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 53:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 54:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 55:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 56:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 57:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 58:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 59:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 60:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 61:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            // The run of selectors resumes at 64 because 62 and 63 belong to match3 and match1.
            case 64:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 65:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 66:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 67:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 68:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 69:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 70:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 71:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 72:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 73:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 74:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 75:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 76:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 77:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 78:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 79:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 80:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 81:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 82:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 83:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 84:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 85:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 86:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 87:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 88:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 89:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 90:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 91:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 92:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 93:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 94:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 95:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 96:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 97:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 98:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 99:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 100:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 101:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 102:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 103:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            // 104 and 105 are skipped because match1 and match2 own them; 108 is skipped for the
            // same reason and belongs to match1.
            case 106:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 107:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 109:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 110:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 111:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 112:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 113:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 114:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 115:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            case 116:
                $ctx.proc = proc;
                $ctx.pc = 0;
                return 0;
            default:
                return super.match0(proc, $ctx);
        }
    }

    /**
     * Runs four-argument calls once match4 has accepted them. Each cast sits in its own nested try
     * block, so a ClassCastException is rethrown as a WrongType. That WrongType carries the
     * procedure name and the 1-based position of the argument whose cast failed. The position
     * reported comes from the try block that catches the exception, not from the match-stage
     * checks.
     */
    @Override // gnu.expr.ModuleBody, gnu.mapping.Procedure
    public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        switch (proc.selector) {
            // Selector 11 returns Values.empty, the result used throughout for calls that produce
            // no value.
            case 11:
                this.$main.addToComponents(arg1, arg2, arg3, arg4);
                return Values.empty;
            case 16:
                Screen1 screen1 = this.$main;
                try {
                    Component component = (Component) arg1;
                    try {
                        String componentName = (String) arg2;
                        try {
                            String eventName = (String) arg3;
                            try {
                                // The innermost catch also covers the dispatchEvent call, so a
                                // ClassCastException thrown from inside dispatchEvent is reported
                                // as a WrongType for argument 4.
                                Object[] args = (Object[]) arg4;
                                // The boolean result is boxed to the shared Boolean.TRUE or
                                // Boolean.FALSE instances, so callers can compare it by reference.
                                return screen1.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
                            } catch (ClassCastException e) {
                                throw new WrongType(e, "dispatchEvent", 4, arg4);
                            }
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "dispatchEvent", 3, arg3);
                        }
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 2, arg2);
                    }
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 1, arg1);
                }
            case 17:
                Screen1 screen2 = this.$main;
                try {
                    Component component = (Component) arg1;
                    try {
                        String eventName = (String) arg2;
                        // notAlreadyHandled starts false and becomes true for any arg3 other than
                        // the Boolean.FALSE instance itself. The test is a reference comparison,
                        // so Boolean.TRUE, a String or null all give true, and only the identical
                        // Boolean.FALSE object keeps it false.
                        boolean notAlreadyHandled = false;
                        try {
                            if (arg3 != Boolean.FALSE) {
                                notAlreadyHandled = true;
                            }
                            try {
                                Object[] args = (Object[]) arg4;
                                // As with selector 16, a ClassCastException raised inside
                                // dispatchGenericEvent is caught by the innermost block and
                                // reported against argument 4. The call's own result is replaced
                                // by Values.empty.
                                screen2.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
                                return Values.empty;
                            } catch (ClassCastException e) {
                                throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
                            }
                        } catch (ClassCastException e) {
                            throw new WrongType(e, "dispatchGenericEvent", 3, arg3);
                        }
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
                    }
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
                }
            // Selectors other than 11, 16 and 17 are passed to ModuleBody's apply4.
            default:
                return super.apply4(proc, arg1, arg2, arg3, arg4);
        }
    }

    /**
     * Only selector 62 is handled here. Its three arguments go unchanged to
     * Screen1$PermissionDenied on $main, and that method's result becomes the call's value.
     */
    @Override // gnu.expr.ModuleBody, gnu.mapping.Procedure
    public Object apply3(ModuleMethod proc, Object arg1, Object arg2, Object arg3) throws Throwable {
        if (proc.selector != 62) {
            return super.apply3(proc, arg1, arg2, arg3);
        }
        return this.$main.Screen1$PermissionDenied(arg1, arg2, arg3);
    }

    /**
     * Runs two-argument calls after match2. Calls to Screen1 methods that give no result return
     * Values.empty. The results of lookupInFormEnvironment, lookupHandler and KeyEvent1$onKeyDown
     * are returned as they are.
     */
    @Override // gnu.expr.ModuleBody, gnu.mapping.Procedure
    public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
        switch (proc.selector) {
            case 5:
                Screen1 screen1 = this.$main;
                // A failed Symbol cast is rethrown as a WrongType for argument 1 under the
                // hyphenated name add-to-form-environment, not the Java method name. Cases 6 and 9
                // follow the same pattern with their own names.
                try {
                    screen1.addToFormEnvironment((Symbol) arg1, arg2);
                    return Values.empty;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-form-environment", 1, arg1);
                }
            case 6:
                Screen1 screen2 = this.$main;
                try {
                    // This two-argument overload passes arg2 through unchecked; the one-argument
                    // form reached by selector 6 is in apply1.
                    return screen2.lookupInFormEnvironment((Symbol) arg1, arg2);
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                }
            case 9:
                Screen1 screen3 = this.$main;
                try {
                    screen3.addToGlobalVarEnvironment((Symbol) arg1, arg2);
                    return Values.empty;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
                }
            case 10:
                this.$main.addToEvents(arg1, arg2);
                return Values.empty;
            case 12:
                this.$main.addToGlobalVars(arg1, arg2);
                return Values.empty;
            case 18:
                // lookupHandler gets both arguments untyped, and its result is returned directly.
                return this.$main.lookupHandler(arg1, arg2);
            case 105:
                return this.$main.KeyEvent1$onKeyDown(arg1, arg2);
            default:
                return super.apply2(proc, arg1, arg2);
        }
    }

    /**
     * Runs one-argument calls after match1. The screen1 local is declared before the switch
     * because Java switch cases share one scope, and cases 6, 8 and 15 all assign it. The other
     * instance cases use $main directly.
     */
    @Override // gnu.expr.ModuleBody, gnu.mapping.Procedure
    public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
        Screen1 screen1;
        switch (proc.selector) {
            case 3:
                return this.$main.getSimpleName(arg1);
            case 4:
                this.$main.androidLogForm(arg1);
                return Values.empty;
            case 6:
                screen1 = this.$main;
                try {
                    // Unlike case 6 in apply2, this calls the one-argument lookupInFormEnvironment
                    // overload; a non-Symbol argument gives a WrongType for position 1.
                    return screen1.lookupInFormEnvironment((Symbol) arg1);
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                }
            case 8:
                screen1 = this.$main;
                try {
                    // The boolean answer is mapped onto Boolean.TRUE or Boolean.FALSE, not
                    // returned as a primitive.
                    if (screen1.isBoundInFormEnvironment((Symbol) arg1)) {
                        return Boolean.TRUE;
                    }
                    return Boolean.FALSE;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
                }
            case 13:
                this.$main.addToFormDoAfterCreation(arg1);
                return Values.empty;
            case 14:
                this.$main.sendError(arg1);
                return Values.empty;
            case 15:
                screen1 = this.$main;
                return screen1.processException(arg1);
            case 21:
                // Cases 21 and 22 call static Screen1 methods, so they run without reading $main.
                return Screen1.lambda3(arg1);
            case 22:
                return Screen1.lambda5(arg1);
            case 63:
                // The results of the handlers for selectors 63, 104 and 108 are returned unchanged
                // as the call's value.
                return this.$main.Screen1$PermissionGranted(arg1);
            case 104:
                return this.$main.File1$GotText(arg1);
            case 108:
                return this.$main.Activity_Starter1$AfterActivity(arg1);
            default:
                return super.apply1(proc, arg1);
        }
    }

    /**
     * Runs zero-argument calls after match0. Most selectors call a static Screen1 lambda and
     * return its value. Selectors 20, 61, 80, 87, 90, 101, 111 and 116 call instance methods on
     * $main, so only they depend on $main being set. Selector 20 returns Values.empty after
     * $define, and the rest return whatever the called method returns.
     */
    @Override // gnu.expr.ModuleBody, gnu.mapping.Procedure
    public Object apply0(ModuleMethod proc) throws Throwable {
        switch (proc.selector) {
            case 19:
                return Screen1.lambda2();
            case 20:
                this.$main.$define();
                return Values.empty;
            case 23:
                return Screen1.lambda4();
            case 24:
                return Screen1.lambda6();
            // Selector and lambda numbers don't advance together. Selector 25 calls lambda8 while
            // 26 calls lambda7, and the same swap recurs at 32/33, 44/45, 54/55 and 58/59. Gaps
            // appear too, such as 60 calling lambda44, so each case has to be read on its own, not
            // worked out by counting.
            case 25:
                return Screen1.lambda8();
            case 26:
                return Screen1.lambda7();
            case 27:
                return Screen1.lambda9();
            case 28:
                return Screen1.lambda10();
            case 29:
                return Screen1.lambda11();
            case 30:
                return Screen1.lambda12();
            case 31:
                return Screen1.lambda13();
            case 32:
                return Screen1.lambda15();
            case 33:
                return Screen1.lambda14();
            case 34:
                return Screen1.lambda16();
            case 35:
                return Screen1.lambda17();
            case 36:
                return Screen1.lambda18();
            case 37:
                return Screen1.lambda19();
            case 38:
                return Screen1.lambda20();
            case 39:
                return Screen1.lambda21();
            case 40:
                return Screen1.lambda22();
            case 41:
                return Screen1.lambda23();
            case 42:
                return Screen1.lambda24();
            case 43:
                return Screen1.lambda25();
            case 44:
                return Screen1.lambda27();
            case 45:
                return Screen1.lambda26();
            case 46:
                return Screen1.lambda28();
            case 47:
                return Screen1.lambda29();
            case 48:
                return Screen1.lambda30();
            case 49:
                return Screen1.lambda31();
            case 50:
                return Screen1.lambda32();
            case 51:
                return Screen1.lambda33();
            case 52:
                return Screen1.lambda34();
            case 53:
                return Screen1.lambda35();
            case 54:
                return Screen1.lambda37();
            case 55:
                return Screen1.lambda36();
            case 56:
                return Screen1.lambda38();
            case 57:
                return Screen1.lambda39();
            case 58:
                return Screen1.lambda42();
            case 59:
                return Screen1.lambda41();
            case 60:
                return Screen1.lambda44();
            case 61:
                // Selector 61 goes through $main, unlike the static lambda cases around it.
                return this.$main.Screen1$Initialize();
            case 64:
                return Screen1.lambda45();
            case 65:
                return Screen1.lambda46();
            case 66:
                return Screen1.lambda47();
            case 67:
                return Screen1.lambda48();
            case 68:
                return Screen1.lambda49();
            case 69:
                return Screen1.lambda50();
            case 70:
                return Screen1.lambda51();
            case 71:
                return Screen1.lambda52();
            case 72:
                return Screen1.lambda53();
            case 73:
                return Screen1.lambda54();
            case 74:
                return Screen1.lambda55();
            case 75:
                return Screen1.lambda56();
            case 76:
                return Screen1.lambda57();
            case 77:
                return Screen1.lambda58();
            case 78:
                return Screen1.lambda59();
            case 79:
                return Screen1.lambda60();
            case 80:
                // Selectors 80, 87 and 90 call the Btn_abrir_local$Click, Btn_criar_catalogo$Click
                // and Btn_cancelar$Click methods on $main, and their return values become the
                // call's value.
                return this.$main.Btn_abrir_local$Click();
            case 81:
                return Screen1.lambda61();
            case 82:
                return Screen1.lambda62();
            case 83:
                return Screen1.lambda63();
            case 84:
                return Screen1.lambda64();
            case 85:
                return Screen1.lambda65();
            case 86:
                return Screen1.lambda66();
            case 87:
                return this.$main.Btn_criar_catalogo$Click();
            case 88:
                return Screen1.lambda67();
            case 89:
                return Screen1.lambda68();
            case 90:
                return this.$main.Btn_cancelar$Click();
            case 91:
                return Screen1.lambda69();
            case 92:
                return Screen1.lambda70();
            case 93:
                return Screen1.lambda71();
            case 94:
                return Screen1.lambda72();
            case 95:
                return Screen1.lambda73();
            case 96:
                return Screen1.lambda74();
            case 97:
                return Screen1.lambda75();
            case 98:
                return Screen1.lambda76();
            case 99:
                return Screen1.lambda77();
            case 100:
                return Screen1.lambda78();
            case 101:
                // Selectors 101, 111 and 116 call the TimerMudarTela$Timer,
                // TimerCriarCatalogo$Timer and TimerCarregarCatalogo$Timer methods on $main in the
                // same way.
                return this.$main.TimerMudarTela$Timer();
            case 102:
                return Screen1.lambda79();
            case 103:
                return Screen1.lambda80();
            case 106:
                return Screen1.lambda81();
            case 107:
                return Screen1.lambda82();
            case 109:
                return Screen1.lambda83();
            case 110:
                return Screen1.lambda84();
            case 111:
                return this.$main.TimerCriarCatalogo$Timer();
            case 112:
                return Screen1.lambda85();
            case 113:
                return Screen1.lambda86();
            case 114:
                return Screen1.lambda87();
            case 115:
                return Screen1.lambda88();
            case 116:
                return this.$main.TimerCarregarCatalogo$Timer();
            // Any selector without a case here is passed to ModuleBody's apply0.
            default:
                return super.apply0(proc);
        }
    }
}
