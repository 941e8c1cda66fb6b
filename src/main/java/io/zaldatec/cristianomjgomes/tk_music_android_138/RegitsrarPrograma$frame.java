/*
 * Routes calls to the form's procedures by the numeric selector carried on each ModuleMethod. For
 * every arity from zero to four there is a matchN method and an applyN method. The matchN method
 * accepts or rejects the arguments, stores them in the CallContext and sets pc to the argument
 * count. The applyN method switches on the same selector and calls either a static lambda on
 * RegitsrarPrograma or RegitsrarPrograma$frame1, or an instance method on the form held in $main.
 * Any selector a switch does not list goes to the ModuleBody superclass, so each selector must
 * appear in both the match and apply methods of its arity.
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
 * Dispatches the form's module methods by selector, checking argument types in the match methods.
 */
public class RegitsrarPrograma$frame extends ModuleBody
{
  /**
   * The form instance that every instance-bound selector calls through, such as event handlers,
   * environment lookups and dispatchEvent. The static lambda selectors never read it, but any
   * other selector dereferences it, so it must be set before those run.
   */
  RegitsrarPrograma $main;
  
  /**
   * Only selectors 27 and 28 take three arguments. Both pass them unchanged, without casts, to
   * static lambdas.
   */
  public Object apply3(ModuleMethod method, Object arg1, Object arg2, Object arg3) throws Throwable
  {
    switch (method.selector)
    {
    case 27: 
      return RegitsrarPrograma.lambda3(arg1, arg2, arg3);
    case 28: 
      return RegitsrarPrograma.lambda5(arg1, arg2, arg3);
    }
    // A selector not listed in this arity is left to ModuleBody, so a selector added to one switch
    // but not the other does not reach the form here.
    return super.apply3(method, arg1, arg2, arg3);
  }
  
  /**
   * Selectors 27 and 28 accept any three values. Storing them in value1..value3 and setting pc to
   * 3 matches the apply3 arity above.
   */
  public int match3(ModuleMethod method, Object arg1, Object arg2, Object arg3, CallContext context)
  {
    switch (method.selector)
    {
    case 27: 
    case 28: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.value3 = arg3;
      context.proc = method;
      context.pc = 3;
      // Zero is the success result; every rejecting branch in these match methods returns a
      // nonzero code instead.
      return 0;
    }
    return super.match3(method, arg1, arg2, arg3, context);
  }
  
  /**
   * Handles one-argument selectors. Static lambdas 24 and 26 take the raw argument, the
   * Symbol-based environment calls cast first, and the rest forward the argument untyped to $main.
   */
  public Object apply1(ModuleMethod method, Object arg) throws Throwable
  {
    // The local programa is a copy of $main used by the Symbol cases. The single symbol variable
    // is shared by selectors 14 and 12, which never run together.
    RegitsrarPrograma programa = this.$main;Symbol symbol;
    switch (method.selector)
    {
    case 48: 
      return RegitsrarPrograma.lambda24(arg);
    case 49: 
      return RegitsrarPrograma.lambda26(arg);
    case 14: 
      // Casting inside try turns a non-Symbol into a WrongType that names the procedure and
      // argument position 1, instead of a bare ClassCastException.
      try
      {
        symbol = (Symbol)arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
      }
      // The primitive boolean is boxed to the shared Boolean.TRUE or Boolean.FALSE so callers can
      // compare results by identity.
      return programa.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
    case 157: 
      return this.$main.Notifier1$AfterChoosing(arg);
    case 9: 
      return this.$main.getSimpleName(arg);
    case 10: 
      this.$main.androidLogForm(arg);
      // The form methods in these cases return nothing, so Values.empty is returned as the
      // no-value result.
      return Values.empty;
    case 19: 
      this.$main.addToFormDoAfterCreation(arg);
      return Values.empty;
    case 20: 
      this.$main.sendError(arg);
      return Values.empty;
    // Selector 12 is also handled in apply2. This one-argument form calls
    // lookupInFormEnvironment(symbol), while the two-argument form also passes arg2, so both
    // arities must stay in step.
    case 12: 
      try
      {
        symbol = (Symbol)arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg);
      }
      return programa.lookupInFormEnvironment(symbol);
    case 21: 
      // The result of processException is returned as is, unlike the void cases above.
      return this.$main.processException(arg);
    }
    return super.apply1(method, arg);
  }
  
  /**
   * Accepts one-argument calls. Some selectors take any value; others check the argument type here
   * so a bad call is rejected before apply1 runs.
   */
  public int match1(ModuleMethod method, Object arg, CallContext context)
  {
    switch (method.selector)
    {
    // These seven selectors put no constraint on the argument; any value, including null, is
    // stored and matched.
    case 9: 
    case 10: 
    case 19: 
    case 20: 
    case 48: 
    case 49: 
    case 157: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 14: 
      // Rejecting non-Symbols here means a call routed through match1 never reaches the failing
      // cast in apply1. The code -786431 marks argument 1 as the wrong type.
      if (!(arg instanceof Symbol)) {
        return -786431;
      }
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 12: 
      if (!(arg instanceof Symbol)) {
        return -786431;
      }
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 21: 
      // Selector 21 accepts only a RegitsrarPrograma instance, although apply1 passes the argument
      // to processException as a plain Object.
      if (!(arg instanceof RegitsrarPrograma)) {
        return -786431;
      }
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    }
    return super.match1(method, arg, context);
  }
  
  /**
   * Zero-argument selectors. Most map to static lambdas, but the BackPressed, Initialize, click,
   * long-click and timer handlers, plus $define, are instance methods on $main.
   */
  public Object apply0(ModuleMethod method) throws Throwable
  {
    switch (method.selector)
    {
    case 25: 
      return RegitsrarPrograma.lambda2();
    case 26: 
      // $define has no result, so Values.empty is returned, the same as the void one-argument
      // cases.
      this.$main.$define();
      return Values.empty;
    case 29: 
      return RegitsrarPrograma.lambda4();
    case 30: 
      return RegitsrarPrograma.lambda6();
    case 31: 
      return RegitsrarPrograma.lambda7();
    case 32: 
      return RegitsrarPrograma.lambda8();
    case 33: 
      return RegitsrarPrograma.lambda9();
    case 34: 
      return RegitsrarPrograma.lambda10();
    case 35: 
      return RegitsrarPrograma.lambda11();
    case 36: 
      return RegitsrarPrograma.lambda12();
    case 37: 
      return RegitsrarPrograma.lambda13();
    case 38: 
      return RegitsrarPrograma.lambda14();
    case 39: 
      return RegitsrarPrograma.lambda15();
    case 40: 
      return RegitsrarPrograma.lambda16();
    case 41: 
      return RegitsrarPrograma.lambda17();
    case 42: 
      return RegitsrarPrograma.lambda18();
    case 43: 
      return RegitsrarPrograma.lambda19();
    case 44: 
      return RegitsrarPrograma.lambda20();
    case 45: 
      return RegitsrarPrograma.lambda21();
    case 46: 
      return RegitsrarPrograma.lambda22();
    case 47: 
      return RegitsrarPrograma.lambda23();
    case 50: 
      return RegitsrarPrograma.lambda25();
    case 51: 
      return RegitsrarPrograma.lambda27();
    case 52: 
      return RegitsrarPrograma.lambda28();
    case 53: 
      // Selector numbers and lambda numbers do not rise together. Here 53 calls lambda30 and 54
      // calls lambda29, and the same swap recurs in later pairs, so each mapping must be copied
      // exactly when editing.
      return RegitsrarPrograma.lambda30();
    case 54: 
      return RegitsrarPrograma.lambda29();
    case 55: 
      return RegitsrarPrograma.lambda31();
    case 56: 
      return RegitsrarPrograma.lambda33();
    case 57: 
      return RegitsrarPrograma.lambda32();
    case 58: 
      return RegitsrarPrograma.lambda34();
    case 59: 
      return RegitsrarPrograma.lambda36();
    case 60: 
      return RegitsrarPrograma.lambda35();
    case 61: 
      return RegitsrarPrograma.lambda37();
    case 62: 
      return RegitsrarPrograma.lambda39();
    case 63: 
      return RegitsrarPrograma.lambda38();
    case 64: 
      return RegitsrarPrograma.lambda40();
    case 65: 
      return RegitsrarPrograma.lambda42();
    case 66: 
      return RegitsrarPrograma.lambda41();
    case 67: 
      return RegitsrarPrograma.lambda43();
    case 68: 
      return RegitsrarPrograma.lambda45();
    case 69: 
      return RegitsrarPrograma.lambda44();
    case 70: 
      return RegitsrarPrograma.lambda46();
    case 71: 
      return RegitsrarPrograma.lambda48();
    case 72: 
      return RegitsrarPrograma.lambda47();
    case 73: 
      return RegitsrarPrograma.lambda49();
    case 74: 
      return RegitsrarPrograma.lambda51();
    case 75: 
      return RegitsrarPrograma.lambda50();
    case 76: 
      return RegitsrarPrograma.lambda52();
    case 77: 
      return RegitsrarPrograma.lambda54();
    case 78: 
      return RegitsrarPrograma.lambda53();
    case 79: 
      return RegitsrarPrograma.lambda55();
    case 80: 
      // Instance handler, so $main must already be set when this selector runs.
      return this.$main.RegitsrarPrograma$BackPressed();
    case 81: 
      return this.$main.RegitsrarPrograma$Initialize();
    case 82: 
      return RegitsrarPrograma.lambda56();
    case 83: 
      return RegitsrarPrograma.lambda57();
    case 84: 
      return RegitsrarPrograma.lambda58();
    case 85: 
      return RegitsrarPrograma.lambda59();
    case 86: 
      return RegitsrarPrograma.lambda60();
    case 87: 
      return RegitsrarPrograma.lambda61();
    case 88: 
      return RegitsrarPrograma.lambda62();
    case 89: 
      return RegitsrarPrograma.lambda63();
    case 90: 
      return RegitsrarPrograma.lambda64();
    case 91: 
      return RegitsrarPrograma.lambda65();
    case 92: 
      return RegitsrarPrograma.lambda66();
    case 93: 
      return RegitsrarPrograma.lambda67();
    case 94: 
      return RegitsrarPrograma.lambda68();
    case 95: 
      return RegitsrarPrograma.lambda69();
    case 96: 
      return RegitsrarPrograma.lambda70();
    case 97: 
      return RegitsrarPrograma.lambda71();
    case 98: 
      return RegitsrarPrograma.lambda72();
    case 99: 
      return RegitsrarPrograma.lambda73();
    case 100: 
      return this.$main.Btn_voltar$Click();
    case 101: 
      return RegitsrarPrograma.lambda74();
    case 102: 
      return RegitsrarPrograma.lambda75();
    case 103: 
      return RegitsrarPrograma.lambda76();
    case 104: 
      return RegitsrarPrograma.lambda77();
    case 105: 
      return RegitsrarPrograma.lambda78();
    case 106: 
      return RegitsrarPrograma.lambda79();
    case 107: 
      return RegitsrarPrograma.lambda80();
    case 108: 
      return RegitsrarPrograma.lambda81();
    case 109: 
      return RegitsrarPrograma.lambda82();
    case 110: 
      return RegitsrarPrograma.lambda83();
    case 111: 
      return RegitsrarPrograma.lambda84();
    case 112: 
      return RegitsrarPrograma.lambda85();
    case 113: 
      return RegitsrarPrograma.lambda86();
    case 114: 
      return RegitsrarPrograma.lambda87();
    case 115: 
      return RegitsrarPrograma.lambda88();
    case 116: 
      return RegitsrarPrograma.lambda89();
    case 117: 
      return RegitsrarPrograma.lambda90();
    case 118: 
      return RegitsrarPrograma.lambda91();
    case 119: 
      return RegitsrarPrograma.lambda92();
    case 120: 
      return RegitsrarPrograma.lambda93();
    case 121: 
      return RegitsrarPrograma.lambda94();
    case 122: 
      return RegitsrarPrograma.lambda95();
    case 123: 
      return RegitsrarPrograma.lambda96();
    case 124: 
      return RegitsrarPrograma.lambda97();
    case 125: 
      return RegitsrarPrograma.lambda98();
    case 126: 
      return RegitsrarPrograma.lambda99();
    case 127: 
      return this.$main.Btn_codigo_desconto$Click();
    case 128: 
      return RegitsrarPrograma.lambda100();
    case 129: 
      return RegitsrarPrograma.lambda101();
    case 130: 
      return RegitsrarPrograma.lambda102();
    case 131: 
      return RegitsrarPrograma.lambda103();
    case 132: 
      return RegitsrarPrograma.lambda104();
    case 133: 
      return RegitsrarPrograma.lambda105();
    case 134: 
      return RegitsrarPrograma.lambda106();
    case 135: 
      return RegitsrarPrograma.lambda107();
    case 136: 
      return RegitsrarPrograma.lambda108();
    case 137: 
      return RegitsrarPrograma.lambda109();
    case 138: 
      return this.$main.Btn_buscar_codigo$Click();
    case 139: 
      return RegitsrarPrograma.lambda110();
    case 140: 
      return RegitsrarPrograma.lambda111();
    case 141: 
      return this.$main.Btn_gerar_qrcode$Click();
    case 142: 
      return RegitsrarPrograma.lambda112();
    case 143: 
      return RegitsrarPrograma.lambda113();
    case 144: 
      return RegitsrarPrograma.lambda114();
    case 145: 
      return RegitsrarPrograma.lambda115();
    case 146: 
      return RegitsrarPrograma.lambda116();
    case 147: 
      return RegitsrarPrograma.lambda117();
    case 148: 
      return RegitsrarPrograma.lambda118();
    case 149: 
      return RegitsrarPrograma.lambda119();
    case 150: 
      return RegitsrarPrograma.lambda120();
    case 151: 
      return RegitsrarPrograma.lambda121();
    case 152: 
      return RegitsrarPrograma.lambda122();
    case 153: 
      return RegitsrarPrograma.lambda123();
    case 154: 
      return this.$main.Img_versao$LongClick();
    case 155: 
      return RegitsrarPrograma.lambda124();
    case 156: 
      return RegitsrarPrograma.lambda125();
    case 158: 
      return RegitsrarPrograma.lambda126();
    case 159: 
      return RegitsrarPrograma.lambda127();
    case 167: 
      // These cases are out of numeric order (167, 169, 166, 165...). Java switch order has no
      // effect, but each selector must still appear only once.
      return RegitsrarPrograma.lambda136();
    case 169: 
      return this.$main.Timer_fechar_pagamento_pix$Timer();
    case 166: 
      return this.$main.Timer_verificar_pagamento_pix$Timer();
    case 165: 
      return RegitsrarPrograma.lambda135();
    case 164: 
      return RegitsrarPrograma.lambda134();
    case 161: 
      // Selectors 161 and 162 call static lambdas on RegitsrarPrograma$frame1, not on the form
      // class.
      return RegitsrarPrograma$frame1.lambda132();
    case 162: 
      return RegitsrarPrograma$frame1.lambda133();
    case 168: 
      return RegitsrarPrograma.lambda137();
    }
    return super.apply0(method);
  }
  
  /**
   * Zero-argument calls have nothing to type-check. Every listed selector is accepted by storing
   * the method and setting pc to 0.
   */
  public int match0(ModuleMethod method, CallContext context)
  {
    switch (method.selector)
    {
    case 25: 
    case 29: 
    case 30: 
    case 31: 
    case 32: 
    case 33: 
    case 34: 
    case 35: 
    case 36: 
    case 37: 
    case 38: 
    case 39: 
    case 40: 
    case 41: 
    case 42: 
    case 43: 
    case 44: 
    case 45: 
    case 46: 
    case 47: 
    case 50: 
    case 51: 
    case 52: 
    case 53: 
    case 54: 
    case 55: 
    case 56: 
    case 57: 
    case 58: 
    case 59: 
    case 60: 
    case 61: 
    case 62: 
    case 63: 
    case 64: 
    case 65: 
    case 66: 
    case 67: 
    case 68: 
    case 69: 
    case 70: 
    case 71: 
    case 72: 
    case 73: 
    case 74: 
    case 75: 
    case 76: 
    case 77: 
    case 78: 
    case 79: 
    case 82: 
    case 83: 
    case 84: 
    case 85: 
    case 86: 
    case 87: 
    case 88: 
    case 89: 
    case 90: 
    case 91: 
    case 92: 
    case 93: 
    case 94: 
    case 95: 
    case 96: 
    case 97: 
    case 98: 
    case 99: 
    case 101: 
    case 102: 
    case 103: 
    case 104: 
    case 105: 
    case 106: 
    case 107: 
    case 108: 
    case 109: 
    case 110: 
    case 111: 
    case 112: 
    case 113: 
    case 114: 
    case 115: 
    case 116: 
    case 117: 
    case 118: 
    case 119: 
    case 120: 
    case 121: 
    case 122: 
    case 123: 
    case 124: 
    case 125: 
    case 126: 
    case 128: 
    case 129: 
    case 130: 
    case 131: 
    case 132: 
    case 133: 
    case 134: 
    case 135: 
    case 136: 
    case 137: 
    case 139: 
    case 140: 
    case 142: 
    case 143: 
    case 144: 
    case 145: 
    case 146: 
    case 147: 
    case 148: 
    case 149: 
    case 150: 
    case 151: 
    case 152: 
    case 153: 
    case 155: 
    case 156: 
    case 158: 
    case 159: 
    case 161: 
    case 162: 
    case 164: 
    case 165: 
    case 167: 
    case 168: 
      // All these grouped selectors share one body. The separately listed cases below do exactly
      // the same thing.
      context.proc = method;
      context.pc = 0;
      return 0;
    // A selector present in apply0 but missing from this switch would be left to super.match0 and
    // not accepted by this frame.
    case 26: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 100: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 127: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 138: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 141: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 154: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 169: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 166: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 80: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 81: 
      context.proc = method;
      context.pc = 0;
      return 0;
    }
    return super.match0(method, context);
  }
  
  /**
   * Two-argument selectors. The environment setters and the two-argument lookup need a Symbol
   * first argument. Event, global-variable registration and handler lookup forward both arguments
   * untyped.
   */
  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable
  {
    RegitsrarPrograma programa = this.$main;Symbol symbol;
    switch (method.selector)
    {
    case 11: 
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "add-to-form-environment", 1, arg1);
      }
      // The binding is made under the symbol with arg2 as its value. The call returns nothing, so
      // Values.empty is the result.
      programa.addToFormEnvironment(symbol, arg2);
      return Values.empty;
    case 15: 
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
      }
      programa.addToGlobalVarEnvironment(symbol, arg2);
      return Values.empty;
    case 12: 
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
      }
      // The two-argument lookup passes arg2 through to the lookupInFormEnvironment overload along
      // with the symbol.
      return programa.lookupInFormEnvironment(symbol, arg2);
    case 16: 
      this.$main.addToEvents(arg1, arg2);
      return Values.empty;
    case 18: 
      this.$main.addToGlobalVars(arg1, arg2);
      return Values.empty;
    case 24: 
      // lookupHandler's result is returned directly, while the registration cases above return
      // Values.empty.
      return this.$main.lookupHandler(arg1, arg2);
    }
    return super.apply2(method, arg1, arg2);
  }
  
  /**
   * Only the first argument of selectors 11, 15 and 12 is type-checked; the second is stored as
   * given. pc is set to 2 to match apply2.
   */
  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context)
  {
    switch (method.selector)
    {
    case 11: 
    case 15: 
    case 12: 
      if (!(arg1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    // Selectors 16, 18 and 24 accept any pair of values.
    case 16: 
    case 18: 
    case 24: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    }
    return super.match2(method, arg1, arg2, context);
  }
  
  /**
   * Four-argument selectors. The GotText handlers and addToComponents forward arguments untyped.
   * dispatchEvent and dispatchGenericEvent cast each argument separately, so a failure names its
   * exact position.
   */
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable
  {
    boolean notAlreadyHandled;
    RegitsrarPrograma programa;
    switch (method.selector)
    {
    case 160: 
      // Each web response handler receives its four arguments unchanged and returns the handler's
      // result.
      return this.$main.Web1$GotText(arg1, arg2, arg3, arg4);
    case 163: 
      return this.$main.Web2$GotText(arg1, arg2, arg3, arg4);
    case 22: 
      // Each cast has its own try, so a WrongType reports the failing position, from 1 for the
      // component to 4 for the event argument array.
      programa = this.$main;
      Component component;
      try
      {
        component = (Component)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 1, arg1);
      }
      String componentName;
      try
      {
        componentName = (String)arg2;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 2, arg2);
      }
      String eventName;
      try
      {
        eventName = (String)arg3;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 3, arg3);
      }
      Object[] eventArgs;
      try
      {
        eventArgs = (Object[])arg4;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 4, arg4);
      }
      // The boolean result is boxed to the shared Boolean constants, as in apply1.
      return programa.dispatchEvent(component, componentName, eventName, eventArgs) ? Boolean.TRUE : Boolean.FALSE;
    case 17: 
      this.$main.addToComponents(arg1, arg2, arg3, arg4);
      return Values.empty;
    case 23: 
      programa = this.$main;
      Component genericComponent;
      try
      {
        genericComponent = (Component)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
      }
      String genericEventName;
      try
      {
        genericEventName = (String)arg2;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
      }
      // The flag starts true and only the exact Boolean.FALSE instance clears it. For example,
      // arg3 = Boolean.TRUE gives true, arg3 = null gives true, and arg3 = Boolean.FALSE gives
      // false.
      notAlreadyHandled = true;
      Boolean falseValue;
      try
      {
        falseValue = Boolean.FALSE;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 3, arg3);
      }
      // Only the Boolean.FALSE instance counts as false
      if (arg3 == falseValue) {
        notAlreadyHandled = false;
      }
      Object[] genericEventArgs;
      try
      {
        genericEventArgs = (Object[])arg4;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
      }
      // The generic dispatch returns nothing, so Values.empty is the result.
      programa.dispatchGenericEvent(genericComponent, genericEventName, notAlreadyHandled, genericEventArgs);
      return Values.empty;
    case 170: 
      return this.$main.WebCodigoBuscarDados$GotText(arg1, arg2, arg3, arg4);
    case 171: 
      return this.$main.WebCodigoAtivar$GotText(arg1, arg2, arg3, arg4);
    }
    return super.apply4(method, arg1, arg2, arg3, arg4);
  }
  
  /**
   * Accepts four-argument calls. The GotText and addToComponents selectors take any values, while
   * the two dispatch selectors check argument types one at a time.
   */
  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context)
  {
    switch (method.selector)
    {
    // The four GotText selectors share one body with no type checks.
    case 170: 
    case 171: 
    case 160: 
    case 163: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.value3 = arg3;
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    case 17: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.value3 = arg3;
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    // The checks run in argument order and stop at the first failure, and the code names the
    // position. For example, if arg1 passes but arg2 is not a Component, the result is -786430;
    // value1 is already stored but proc and pc are not set.
    case 22: 
      if (!(arg1 instanceof RegitsrarPrograma)) {
        return -786431;
      }
      context.value1 = arg1;
      if (!(arg2 instanceof Component)) {
        return -786430;
      }
      context.value2 = arg2;
      if (!(arg3 instanceof String)) {
        return -786429;
      }
      context.value3 = arg3;
      if (!(arg4 instanceof String)) {
        return -786428;
      }
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    // Only the first three arguments are checked. arg4 is stored without a type test, whatever it
    // holds.
    case 23: 
      if (!(arg1 instanceof RegitsrarPrograma)) {
        return -786431;
      }
      context.value1 = arg1;
      if (!(arg2 instanceof Component)) {
        return -786430;
      }
      context.value2 = arg2;
      if (!(arg3 instanceof String)) {
        return -786429;
      }
      context.value3 = arg3;
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    }
    // Selectors outside this frame's four-argument set are left to ModuleBody's matching.
    return super.match4(method, arg1, arg2, arg3, arg4, context);
  }
}
