/*
 * Builds and runs a landscape settings screen for karaoke scoring: a checkbox that turns score
 * display on or off, and a minimum-score text field capped at 90. Both values are kept in a TinyDB
 * under the keys karaoke_exibir_pontuacao and karaoke_nota_minima. run(CallContext) declares
 * global variables, form properties, components and event handlers. When the runtime is a REPL it
 * applies each one at once; otherwise it queues them in lists that $define replays in a fixed
 * order: create components, set globals, force the form-property promise, run component property
 * thunks, then initialize each component. Events arrive through dispatchEvent or
 * dispatchGenericEvent, which find handler procedures by name in the form environment.
 */
package io.zaldatec.cristianomjgomes.tk_music_android_138;

import cn.brisaria.KeyEvent.KeyEvent;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.CheckBox;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.MakeroidCardView;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.SpaceView;
import com.google.appinventor.components.runtime.TextBox;
import com.google.appinventor.components.runtime.TinyDB;
import com.google.appinventor.components.runtime.VerticalScrollArrangement;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.functions.NumberCompare;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * The screen is a Form that also implements Runnable. run() executes the declarations in
 * run(CallContext). The per-instance ModuleMethod fields let the Scheme runtime call this
 * instance's helpers and handlers by name.
 */
public class KaraokeConfiguracoes extends Form implements Runnable {
    /**
     * Static handle to the running screen. run(CallContext) clears it and $define sets it to this
     * after run() returns, so it is null while declarations are being collected.
     */
    public static KaraokeConfiguracoes KaraokeConfiguracoes;
    /**
     * Procedure objects that the constructor builds from one shared frame, each with its own
     * selector number. run(CallContext) passes them as global-variable thunks, component property
     * thunks or a form-property promise. They are static, so constructing another instance
     * replaces the values the previous one installed.
     */
    static ModuleMethod lambda$Fn1 = null;
    static ModuleMethod lambda$Fn10 = null;
    static ModuleMethod lambda$Fn11 = null;
    static ModuleMethod lambda$Fn12 = null;
    static ModuleMethod lambda$Fn13 = null;
    static ModuleMethod lambda$Fn14 = null;
    static ModuleMethod lambda$Fn15 = null;
    static ModuleMethod lambda$Fn16 = null;
    static ModuleMethod lambda$Fn17 = null;
    static ModuleMethod lambda$Fn18 = null;
    static ModuleMethod lambda$Fn19 = null;
    static ModuleMethod lambda$Fn2 = null;
    static ModuleMethod lambda$Fn20 = null;
    static ModuleMethod lambda$Fn21 = null;
    static ModuleMethod lambda$Fn22 = null;
    static ModuleMethod lambda$Fn23 = null;
    static ModuleMethod lambda$Fn24 = null;
    static ModuleMethod lambda$Fn25 = null;
    static ModuleMethod lambda$Fn26 = null;
    static ModuleMethod lambda$Fn27 = null;
    static ModuleMethod lambda$Fn28 = null;
    static ModuleMethod lambda$Fn29 = null;
    static ModuleMethod lambda$Fn3 = null;
    static ModuleMethod lambda$Fn30 = null;
    static ModuleMethod lambda$Fn31 = null;
    static ModuleMethod lambda$Fn32 = null;
    static ModuleMethod lambda$Fn33 = null;
    static ModuleMethod lambda$Fn34 = null;
    static ModuleMethod lambda$Fn35 = null;
    static ModuleMethod lambda$Fn36 = null;
    static ModuleMethod lambda$Fn37 = null;
    static ModuleMethod lambda$Fn38 = null;
    static ModuleMethod lambda$Fn39 = null;
    static ModuleMethod lambda$Fn4 = null;
    static ModuleMethod lambda$Fn40 = null;
    static ModuleMethod lambda$Fn41 = null;
    static ModuleMethod lambda$Fn42 = null;
    static ModuleMethod lambda$Fn43 = null;
    static ModuleMethod lambda$Fn44 = null;
    static ModuleMethod lambda$Fn45 = null;
    static ModuleMethod lambda$Fn46 = null;
    static ModuleMethod lambda$Fn47 = null;
    static ModuleMethod lambda$Fn48 = null;
    static ModuleMethod lambda$Fn49 = null;
    static ModuleMethod lambda$Fn5 = null;
    static ModuleMethod lambda$Fn50 = null;
    static ModuleMethod lambda$Fn51 = null;
    static ModuleMethod lambda$Fn6 = null;
    static ModuleMethod lambda$Fn7 = null;
    static ModuleMethod lambda$Fn8 = null;
    static ModuleMethod lambda$Fn9 = null;
    /**
     * Symbols naming the form's own Scheme-callable helpers. The constructor uses them as the
     * names of the matching ModuleMethod fields, so a helper is known to Scheme code by the name
     * in its symbol.
     */
    static final SimpleSymbol symAnyType;
    static final SimpleSymbol symLookupHandler;
    static final SimpleSymbol symDispatchGenericEvent;
    static final SimpleSymbol symDispatchEvent;
    static final SimpleSymbol symSendError;
    static final SimpleSymbol symAddToFormDoAfterCreation;
    static final SimpleSymbol symAddToGlobalVars;
    static final SimpleSymbol symAddToComponents;
    static final SimpleSymbol symAddToEvents;
    static final SimpleSymbol symAddToGlobalVarEnvironment;
    static final SimpleSymbol symIsBoundInFormEnvironment;
    static final SimpleSymbol symLookupInFormEnvironment;
    static final SimpleSymbol symAddToFormEnvironment;
    static final SimpleSymbol symAndroidLogForm;
    static final SimpleSymbol symGetSimpleName;
    /**
     * Component class names as strings. Each appears in two copies, suffix 1 for the REPL branch
     * of run(CallContext) and suffix 2 for the queued branch. In the queued path, $define passes
     * the string to Invoke.make to build the instance.
     */
    static final FString typeKeyEvent2;
    static final SimpleSymbol symKeyEvent1;
    static final FString typeKeyEvent1;
    static final FString typeTinyDB2;
    static final SimpleSymbol symNamespace;
    static final FString typeTinyDB1;
    static final FString typeNotifier2;
    static final FString typeNotifier1;
    static final FString typeLabel8;
    static final IntNum colorNeg12627531C;
    static final SimpleSymbol symTxtPontuacaoMinima1;
    static final FString typeLabel7;
    static final SimpleSymbol symOnTextChanged;
    static final SimpleSymbol symEdtPontuacaoMinimaOnTextChanged;
    static final SimpleSymbol symNumberType;
    /**
     * Argument-type lists passed to callYailPrimitive or callComponentMethod. They tell the
     * runtime how to coerce each argument, in order, before the call.
     */
    static final PairWithPosition argTypesSetCursorAtC;
    static final PairWithPosition argTypesGreaterMax;
    static final IntNum numNinety;
    static final SimpleSymbol symBooleanType;
    static final PairWithPosition argTypesNot;
    static final SimpleSymbol symTextType;
    static final PairWithPosition argTypesIsEmptyB;
    static final PairWithPosition argTypesSetCursorAtB;
    static final PairWithPosition argTypesSegmentPrefix;
    static final PairWithPosition argTypesGreaterLength;
    static final PairWithPosition argTypesLengthB;
    static final PairWithPosition argTypesSetCursorAtA;
    static final PairWithPosition argTypesLengthA;
    static final SimpleSymbol symSetCursorAt;
    static final PairWithPosition argTypesReplaceAllMinus;
    static final PairWithPosition argTypesContainsMinus;
    static final SimpleSymbol symSetCursorAtEnd;
    static final PairWithPosition argTypesReplaceAllLastChar;
    static final PairWithPosition argTypesSegmentLastChar;
    static final SimpleSymbol symTextLength;
    static final PairWithPosition argTypesContainsDot;
    static final FString typeTextBox2;
    static final IntNum colorNeg12627531B;
    static final SimpleSymbol symTextAlignment;
    static final SimpleSymbol symInputType;
    static final FString typeTextBox1;
    static final FString typeLabel6;
    static final SimpleSymbol symTxtPontuacaoMinima;
    static final FString typeLabel5;
    static final FString typeHorizontalArrangement12;
    static final SimpleSymbol symViewHPontuacaoMinima;
    static final FString typeHorizontalArrangement11;
    static final FString typeCheckBox2;
    static final FString typeCheckBox1;
    static final FString typeLabel4;
    static final IntNum colorNeg32222956B;
    static final SimpleSymbol symTxtPontuacao;
    static final FString typeLabel3;
    static final FString typeMakeroidCardView2;
    static final IntNum numTen;
    static final SimpleSymbol symCornerRadius;
    static final SimpleSymbol symCardPontuscao;
    static final FString typeMakeroidCardView1;
    static final FString typeVerticalScrollArrangement2;
    static final IntNum numNeg1098A;
    static final IntNum colorNeg17964129;
    static final SimpleSymbol symViewVsPrincipal;
    static final FString typeVerticalScrollArrangement1;
    static final SimpleSymbol symBtnVoltarClick;
    static final FString typeButton4;
    static final IntNum numSixteen;
    static final IntNum colorNeg12627531A;
    static final SimpleSymbol symBtnVoltar;
    static final FString typeButton3;
    static final SimpleSymbol symClick;
    static final SimpleSymbol symBtnSalvarClick;
    static final PairWithPosition argTypesStoreValueB;
    static final PairWithPosition argTypesIsEmptyA;
    static final PairWithPosition argTypesStoreValueA;
    static final SimpleSymbol symStoreValue;
    static final FString typeButton2;
    static final IntNum numOne;
    static final SimpleSymbol symShape;
    static final IntNum colorNeg32222956A;
    static final SimpleSymbol symBtnSalvar;
    static final FString typeButton1;
    static final FString typeHorizontalArrangement10;
    static final IntNum colorNone;
    static final SimpleSymbol symViewHBtnVoltar;
    static final FString typeHorizontalArrangement9;
    static final FString typeLabel2;
    static final IntNum numEighteen;
    static final SimpleSymbol symFontSize;
    static final SimpleSymbol symFontBold;
    static final SimpleSymbol symTxtCabecalho;
    static final FString typeLabel1;
    static final FString typeHorizontalArrangement8;
    static final IntNum numNegTwo;
    static final SimpleSymbol symViewHTxtCabecaclho;
    static final FString typeHorizontalArrangement7;
    static final FString typeSpaceView4;
    static final IntNum numFifteen;
    static final SimpleSymbol symSpace1;
    static final FString typeSpaceView3;
    static final FString typeHorizontalArrangement6;
    static final SimpleSymbol symImage;
    static final IntNum numFortyFive;
    static final SimpleSymbol symViewHIcoCabecalho;
    static final FString typeHorizontalArrangement5;
    static final FString typeSpaceView2;
    static final IntNum numFive;
    static final SimpleSymbol symSpace2;
    static final FString typeSpaceView1;
    static final FString typeHorizontalArrangement4;
    static final IntNum numNeg1098B;
    static final SimpleSymbol symWidth;
    static final IntNum numFifty;
    static final IntNum colorNeg108766;
    static final SimpleSymbol symViewHCabecalho;
    static final FString typeHorizontalArrangement3;
    static final FString typeHorizontalArrangement2;
    static final SimpleSymbol symHeight;
    static final SimpleSymbol symViewControleGetKey;
    static final FString typeHorizontalArrangement1;
    static final SimpleSymbol symBackPressed;
    static final SimpleSymbol symKaraokeConfiguracoesBackPressed;
    static final SimpleSymbol symInitialize;
    static final SimpleSymbol symKaraokeConfiguracoesInitialize;
    static final SimpleSymbol symTitleVisible;
    static final SimpleSymbol symTitle;
    static final SimpleSymbol symSplashIcon;
    static final SimpleSymbol symShowStatusBar;
    static final SimpleSymbol symShowOptionsMenu;
    static final SimpleSymbol symScreenOrientation;
    static final SimpleSymbol symReceiveSharedText;
    static final SimpleSymbol symOpenScreenAnimation;
    static final IntNum numTwentyFour;
    static final SimpleSymbol symMinSdk;
    static final SimpleSymbol symCloseScreenAnimation;
    static final IntNum colorNeg16777216;
    static final SimpleSymbol symAppName;
    static final SimpleSymbol symAppId;
    static final IntNum numTwo;
    static final SimpleSymbol symAlignVertical;
    static final IntNum numThree;
    static final SimpleSymbol symAlignHorizontal;
    static final PairWithPosition argTypesGetValueB2;
    static final PairWithPosition argTypesGetValueB1;
    static final SimpleSymbol symText;
    static final SimpleSymbol symEdtPontuacaoMinima;
    static final PairWithPosition argTypesGetValueA2;
    static final SimpleSymbol symChecked;
    static final SimpleSymbol symChkExibirPontuacao;
    static final PairWithPosition argTypesGetValueA1;
    static final SimpleSymbol symGetValue;
    static final SimpleSymbol symDBSalvaDados;
    static final SimpleSymbol symPCarregarConfiguracoes;
    static final PairWithPosition argTypesOpenScreenB;
    static final PairWithPosition argTypesOpenScreenA;
    static final SimpleSymbol symPVoltar;
    static final IntNum numForty;
    static final SimpleSymbol symKaraokeNotaMinimaGlobal;
    static final SimpleSymbol symKaraokeIsExibirPontuacaoGlobal;
    static final PairWithPosition argTypesShowAlertB;
    static final PairWithPosition argTypesShowAlertA;
    static final SimpleSymbol symMsg;
    static final SimpleSymbol symShowAlert;
    static final IntNum numNeg16777114;
    static final SimpleSymbol symTextColor;
    static final IntNum colorNeg3368653;
    static final SimpleSymbol symBackgroundColor;
    static final SimpleSymbol symUseBackgroundColor;
    static final SimpleSymbol symNotifier1;
    static final SimpleSymbol symPExibirInformacao;
    static final SimpleSymbol symTheNullValue;
    static final SimpleSymbol symGetMessage;
    static final SimpleSymbol symKaraokeConfiguracoes;
    /**
     * Debug flag for the form. run(CallContext) sets it to FALSE, and nothing else in this class
     * reads it.
     */
    public Boolean $Stdebug$Mnform$St;
    /**
     * Component fields start null. In the queued path, $define fills each one through SlotSet
     * using the component's name symbol, so every field name here must match the symbol passed to
     * addToComponents exactly.
     */
    public Button Btn_salvar;
    public Button Btn_voltar;
    public MakeroidCardView Card_pontuscao;
    public CheckBox Chk_exibir_pontuacao;
    public TinyDB DB_salva_dados;
    public TextBox Edt_pontuacao_minima;
    public KeyEvent KeyEvent1;
    public Notifier Notifier1;
    public SpaceView Space1;
    public SpaceView Space2;
    public Label Txt_cabecalho;
    public Label Txt_pontuacao;
    public Label Txt_pontuacao_minima;
    public Label Txt_pontuacao_minima_1;
    public HorizontalArrangement View_controle_get_key;
    public HorizontalArrangement View_h_btn_voltar;
    public HorizontalArrangement View_h_cabecalho;
    public HorizontalArrangement View_h_ico_cabecalho;
    public HorizontalArrangement View_h_pontuacao_minima;
    public HorizontalArrangement View_h_txt_cabecaclho;
    public VerticalScrollArrangement View_vs_principal;
    /**
     * Queues filled by the add-to helpers outside the REPL. Each is built by consing, so it holds
     * entries newest first. $define reverses the component, global-variable and after-creation
     * lists to replay them in declaration order, but walks the events list as it stands.
     */
    public LList components$Mnto$Mncreate;
    public LList events$Mnto$Mnregister;
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * form$Mnenvironment maps component names, handler names and the form itself to objects.
     * global$Mnvar$Mnenvironment, a separate environment, receives the screen's global variables
     * during $define. run(CallContext) recreates both on every run.
     */
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    public Environment global$Mnvar$Mnenvironment;
    public LList global$Mnvars$Mnto$Mncreate;
    /**
     * Scheme-callable views of this instance's methods, created in the constructor.
     * run(CallContext) binds the handler views under the same symbol names that lookupHandler
     * builds, for example Btn_salvar$Click, so dispatchEvent can find them.
     */
    public final ModuleMethod get$Mnsimple$Mnname;
    public final ModuleMethod android$Mnlog$Mnform;
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnevents;
    public final ModuleMethod add$Mnto$Mncomponents;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    public final ModuleMethod send$Mnerror;
    public final ModuleMethod process$Mnexception;
    public final ModuleMethod dispatchEvent;
    public final ModuleMethod dispatchGenericEvent;
    public final ModuleMethod lookup$Mnhandler;
    public final ModuleMethod $define;
    public final ModuleMethod KaraokeConfiguracoes$Initialize;
    public final ModuleMethod KaraokeConfiguracoes$BackPressed;
    public final ModuleMethod Btn_salvar$Click;
    public final ModuleMethod Btn_voltar$Click;
    public final ModuleMethod Edt_pontuacao_minima$OnTextChanged;

    static {
        // Builds every symbol, class-name string, number and argument-type list once per class
        // load. A failure in any step is rethrown unchecked through rethrow$, so class
        // initialization fails as a whole.
        try {
            // readResolve canonicalizes each new SimpleSymbol for its name. The symbol used as a
            // key when a value is stored is then the same one used when it is looked up.
            symAnyType = (SimpleSymbol) new SimpleSymbol("any").readResolve();
            symLookupHandler = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
            symDispatchGenericEvent = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
            symDispatchEvent = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
            symSendError = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
            symAddToFormDoAfterCreation = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            symAddToGlobalVars = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
            symAddToComponents = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
            symAddToEvents = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
            symAddToGlobalVarEnvironment = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
            symIsBoundInFormEnvironment = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
            symLookupInFormEnvironment = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
            symAddToFormEnvironment = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
            symAndroidLogForm = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
            symGetSimpleName = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
            typeKeyEvent2 = new FString("cn.brisaria.KeyEvent.KeyEvent");
            symKeyEvent1 = (SimpleSymbol) new SimpleSymbol("KeyEvent1").readResolve();
            typeKeyEvent1 = new FString("cn.brisaria.KeyEvent.KeyEvent");
            typeTinyDB2 = new FString("com.google.appinventor.components.runtime.TinyDB");
            symNamespace = (SimpleSymbol) new SimpleSymbol("Namespace").readResolve();
            typeTinyDB1 = new FString("com.google.appinventor.components.runtime.TinyDB");
            typeNotifier2 = new FString("com.google.appinventor.components.runtime.Notifier");
            typeNotifier1 = new FString("com.google.appinventor.components.runtime.Notifier");
            typeLabel8 = new FString("com.google.appinventor.components.runtime.Label");
            // Colors are built from two words so the value stays an unsigned ARGB number
            int[] minimumHintColorWords = new int[2];
            // Only word 0 is set and word 1 stays zero, so the two-word value is 4294967296 minus
            // 12627531, which is 4282339765, rather than the negative int in the array.
            minimumHintColorWords[0] = -12627531;
            colorNeg12627531C = IntNum.make(minimumHintColorWords);
            symTxtPontuacaoMinima1 = (SimpleSymbol) new SimpleSymbol("Txt_pontuacao_minima_1").readResolve();
            typeLabel7 = new FString("com.google.appinventor.components.runtime.Label");
            symOnTextChanged = (SimpleSymbol) new SimpleSymbol("OnTextChanged").readResolve();
            symEdtPontuacaoMinimaOnTextChanged = (SimpleSymbol) new SimpleSymbol("Edt_pontuacao_minima$OnTextChanged").readResolve();
            symNumberType = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            // Each argument-type list is a chain of PairWithPosition cells. The car is a type
            // symbol and the cdr is the rest of the chain, ending in LList.Empty. The string and
            // the integer only record a source position for error reports and play no part in
            // coercion.
            argTypesSetCursorAtC = PairWithPosition.make(symNumberType, LList.Empty,
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampledev/tk_music_android_138/KaraokeConfiguracoes.yail",
                    903264);
            // The (number number) list for the > test against 90 in OnTextChanged. Both the field
            // text and the limit are coerced to numbers before comparing, so "95" is compared as
            // 95.
            argTypesGreaterMax = PairWithPosition.make(symNumberType,
                    PairWithPosition.make(symNumberType, LList.Empty,
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampledev/tk_music_android_138/KaraokeConfiguracoes.yail",
                    903097),
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampledev/tk_music_android_138/KaraokeConfiguracoes.yail",
                    903089);
            numNinety = IntNum.make(90);
            symBooleanType = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            // A single boolean type, used when the not primitive negates the is-text-empty result
            // in OnTextChanged.
            argTypesNot = PairWithPosition.make(symBooleanType, LList.Empty,
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampledev/tk_music_android_138/KaraokeConfiguracoes.yail",
                    902968);
            symTextType = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            argTypesIsEmptyB = PairWithPosition.make(symTextType, LList.Empty,
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampledev/tk_music_android_138/KaraokeConfiguracoes.yail",
                    902941);
            argTypesSetCursorAtB = PairWithPosition.make(symNumberType, LList.Empty,
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampledev/tk_music_android_138/KaraokeConfiguracoes.yail",
                    902776);
            // The (text number number) list for the segment call that keeps the first three
            // characters of the field: the text, a start of 1 and a length of 3.
            argTypesSegmentPrefix = PairWithPosition.make(symTextType,
                    PairWithPosition.make(symNumberType,
                    PairWithPosition.make(symNumberType, LList.Empty,
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampledev/tk_music_android_138/KaraokeConfiguracoes.yail",
                    902669),
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampledev/tk_music_android_138/KaraokeConfiguracoes.yail",
                    902662),
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampledev/tk_music_android_138/KaraokeConfiguracoes.yail",
                    902656);
            // The (number number) list for comparing the field's length with the three-character
            // limit.
            argTypesGreaterLength = PairWithPosition.make(symNumberType,
                    PairWithPosition.make(symNumberType, LList.Empty,
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampledev/tk_music_android_138/KaraokeConfiguracoes.yail",
                    902473),
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampledev/tk_music_android_138/KaraokeConfiguracoes.yail",
                    902465);
            argTypesLengthB = PairWithPosition.make(symTextType, LList.Empty,
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampledev/tk_music_android_138/KaraokeConfiguracoes.yail",
                    902444);
            argTypesSetCursorAtA = PairWithPosition.make(symNumberType, LList.Empty,
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampledev/tk_music_android_138/KaraokeConfiguracoes.yail",
                    902286);
            argTypesLengthA = PairWithPosition.make(symTextType, LList.Empty,
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampledev/tk_music_android_138/KaraokeConfiguracoes.yail",
                    902267);
            symSetCursorAt = (SimpleSymbol) new SimpleSymbol("SetCursorAt").readResolve();
            // The (text text text) list for replace-all in OnTextChanged, which removes every '-'
            // from the field text.
            argTypesReplaceAllMinus = PairWithPosition.make(symTextType,
                    PairWithPosition.make(symTextType,
                    PairWithPosition.make(symTextType, LList.Empty,
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampledev/tk_music_android_138/KaraokeConfiguracoes.yail",
                    902062),
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampledev/tk_music_android_138/KaraokeConfiguracoes.yail",
                    902057),
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampledev/tk_music_android_138/KaraokeConfiguracoes.yail",
                    902051);
            // The (text text) list for the contains test that looks for '-' in the field text.
            argTypesContainsMinus = PairWithPosition.make(symTextType,
                    PairWithPosition.make(symTextType, LList.Empty,
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampledev/tk_music_android_138/KaraokeConfiguracoes.yail",
                    901858),
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampledev/tk_music_android_138/KaraokeConfiguracoes.yail",
                    901852);
            symSetCursorAtEnd = (SimpleSymbol) new SimpleSymbol("SetCursorAtEnd").readResolve();
            // The (text text text) list for the replace-all step that drops the field's last
            // character wherever it occurs.
            argTypesReplaceAllLastChar = PairWithPosition.make(symTextType,
                    PairWithPosition.make(symTextType,
                    PairWithPosition.make(symTextType, LList.Empty,
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampledev/tk_music_android_138/KaraokeConfiguracoes.yail",
                    901627),
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampledev/tk_music_android_138/KaraokeConfiguracoes.yail",
                    901622),
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampledev/tk_music_android_138/KaraokeConfiguracoes.yail",
                    901616);
            // The (text number number) list for taking the one-character segment at the position
            // given by TextLength.
            argTypesSegmentLastChar = PairWithPosition.make(symTextType,
                    PairWithPosition.make(symNumberType,
                    PairWithPosition.make(symNumberType, LList.Empty,
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampledev/tk_music_android_138/KaraokeConfiguracoes.yail",
                    901592),
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampledev/tk_music_android_138/KaraokeConfiguracoes.yail",
                    901585),
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampledev/tk_music_android_138/KaraokeConfiguracoes.yail",
                    901579);
            symTextLength = (SimpleSymbol) new SimpleSymbol("TextLength").readResolve();
            // The (text text) list for the contains test that looks for '.' in the field text.
            argTypesContainsDot = PairWithPosition.make(symTextType,
                    PairWithPosition.make(symTextType, LList.Empty,
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampledev/tk_music_android_138/KaraokeConfiguracoes.yail",
                    901241),
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampledev/tk_music_android_138/KaraokeConfiguracoes.yail",
                    901235);
            typeTextBox2 = new FString("com.google.appinventor.components.runtime.TextBox");
            int[] minimumTextColorWords = new int[2];
            minimumTextColorWords[0] = -12627531;
            colorNeg12627531B = IntNum.make(minimumTextColorWords);
            symTextAlignment = (SimpleSymbol) new SimpleSymbol("TextAlignment").readResolve();
            symInputType = (SimpleSymbol) new SimpleSymbol("InputType").readResolve();
            typeTextBox1 = new FString("com.google.appinventor.components.runtime.TextBox");
            typeLabel6 = new FString("com.google.appinventor.components.runtime.Label");
            symTxtPontuacaoMinima = (SimpleSymbol) new SimpleSymbol("Txt_pontuacao_minima").readResolve();
            typeLabel5 = new FString("com.google.appinventor.components.runtime.Label");
            typeHorizontalArrangement12 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            symViewHPontuacaoMinima = (SimpleSymbol) new SimpleSymbol("View_h_pontuacao_minima").readResolve();
            typeHorizontalArrangement11 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            typeCheckBox2 = new FString("com.google.appinventor.components.runtime.CheckBox");
            typeCheckBox1 = new FString("com.google.appinventor.components.runtime.CheckBox");
            typeLabel4 = new FString("com.google.appinventor.components.runtime.Label");
            int[] scoreTitleColorWords = new int[2];
            scoreTitleColorWords[0] = -32222956;
            colorNeg32222956B = IntNum.make(scoreTitleColorWords);
            symTxtPontuacao = (SimpleSymbol) new SimpleSymbol("Txt_pontuacao").readResolve();
            typeLabel3 = new FString("com.google.appinventor.components.runtime.Label");
            typeMakeroidCardView2 = new FString("com.google.appinventor.components.runtime.MakeroidCardView");
            numTen = IntNum.make(10);
            symCornerRadius = (SimpleSymbol) new SimpleSymbol("CornerRadius").readResolve();
            symCardPontuscao = (SimpleSymbol) new SimpleSymbol("Card_pontuscao").readResolve();
            typeMakeroidCardView1 = new FString("com.google.appinventor.components.runtime.MakeroidCardView");
            typeVerticalScrollArrangement2 = new FString("com.google.appinventor.components.runtime.VerticalScrollArrangement");
            numNeg1098A = IntNum.make(-1098);
            int[] principalColorWords = new int[2];
            principalColorWords[0] = -17964129;
            colorNeg17964129 = IntNum.make(principalColorWords);
            symViewVsPrincipal = (SimpleSymbol) new SimpleSymbol("View_vs_principal").readResolve();
            typeVerticalScrollArrangement1 = new FString("com.google.appinventor.components.runtime.VerticalScrollArrangement");
            symBtnVoltarClick = (SimpleSymbol) new SimpleSymbol("Btn_voltar$Click").readResolve();
            typeButton4 = new FString("com.google.appinventor.components.runtime.Button");
            numSixteen = IntNum.make(16);
            int[] backButtonColorWords = new int[2];
            backButtonColorWords[0] = -12627531;
            colorNeg12627531A = IntNum.make(backButtonColorWords);
            symBtnVoltar = (SimpleSymbol) new SimpleSymbol("Btn_voltar").readResolve();
            typeButton3 = new FString("com.google.appinventor.components.runtime.Button");
            symClick = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
            symBtnSalvarClick = (SimpleSymbol) new SimpleSymbol("Btn_salvar$Click").readResolve();
            // The (text any) list for TinyDB StoreValue: the key is coerced to text and the value
            // is passed without coercion. The A list is used for the checkbox state and this B
            // list for the minimum score.
            argTypesStoreValueB = PairWithPosition.make(symTextType,
                    PairWithPosition.make(symAnyType, LList.Empty,
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampledev/tk_music_android_138/KaraokeConfiguracoes.yail",
                    524826),
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampledev/tk_music_android_138/KaraokeConfiguracoes.yail",
                    524820);
            argTypesIsEmptyA = PairWithPosition.make(symTextType, LList.Empty,
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampledev/tk_music_android_138/KaraokeConfiguracoes.yail",
                    524555);
            argTypesStoreValueA = PairWithPosition.make(symTextType,
                    PairWithPosition.make(symAnyType, LList.Empty,
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampledev/tk_music_android_138/KaraokeConfiguracoes.yail",
                    524446),
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampledev/tk_music_android_138/KaraokeConfiguracoes.yail",
                    524440);
            symStoreValue = (SimpleSymbol) new SimpleSymbol("StoreValue").readResolve();
            typeButton2 = new FString("com.google.appinventor.components.runtime.Button");
            // numOne is shared by the button Shape settings, the text box TextAlignment, and the
            // segment start and length in OnTextChanged. Editing the constant changes all of them;
            // edit a single use instead.
            numOne = IntNum.make(1);
            symShape = (SimpleSymbol) new SimpleSymbol("Shape").readResolve();
            int[] saveButtonColorWords = new int[2];
            saveButtonColorWords[0] = -32222956;
            colorNeg32222956A = IntNum.make(saveButtonColorWords);
            symBtnSalvar = (SimpleSymbol) new SimpleSymbol("Btn_salvar").readResolve();
            typeButton1 = new FString("com.google.appinventor.components.runtime.Button");
            typeHorizontalArrangement10 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            // Built from a plain int, unlike the two-word colors, because this value is already
            // positive.
            colorNone = IntNum.make(16777215);
            symViewHBtnVoltar = (SimpleSymbol) new SimpleSymbol("View_h_btn_voltar").readResolve();
            typeHorizontalArrangement9 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            typeLabel2 = new FString("com.google.appinventor.components.runtime.Label");
            numEighteen = IntNum.make(18);
            symFontSize = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
            symFontBold = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
            symTxtCabecalho = (SimpleSymbol) new SimpleSymbol("Txt_cabecalho").readResolve();
            typeLabel1 = new FString("com.google.appinventor.components.runtime.Label");
            typeHorizontalArrangement8 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            numNegTwo = IntNum.make(-2);
            symViewHTxtCabecaclho = (SimpleSymbol) new SimpleSymbol("View_h_txt_cabecaclho").readResolve();
            typeHorizontalArrangement7 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            typeSpaceView4 = new FString("com.google.appinventor.components.runtime.SpaceView");
            numFifteen = IntNum.make(15);
            symSpace1 = (SimpleSymbol) new SimpleSymbol("Space1").readResolve();
            typeSpaceView3 = new FString("com.google.appinventor.components.runtime.SpaceView");
            typeHorizontalArrangement6 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            symImage = (SimpleSymbol) new SimpleSymbol("Image").readResolve();
            numFortyFive = IntNum.make(45);
            symViewHIcoCabecalho = (SimpleSymbol) new SimpleSymbol("View_h_ico_cabecalho").readResolve();
            typeHorizontalArrangement5 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            typeSpaceView2 = new FString("com.google.appinventor.components.runtime.SpaceView");
            // numFive is shared by the Space2 width and the text box InputType.
            numFive = IntNum.make(5);
            symSpace2 = (SimpleSymbol) new SimpleSymbol("Space2").readResolve();
            typeSpaceView1 = new FString("com.google.appinventor.components.runtime.SpaceView");
            typeHorizontalArrangement4 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            numNeg1098B = IntNum.make(-1098);
            symWidth = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
            numFifty = IntNum.make(50);
            int[] headerColorWords = new int[2];
            headerColorWords[0] = -108766;
            colorNeg108766 = IntNum.make(headerColorWords);
            symViewHCabecalho = (SimpleSymbol) new SimpleSymbol("View_h_cabecalho").readResolve();
            typeHorizontalArrangement3 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            typeHorizontalArrangement2 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            symHeight = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
            symViewControleGetKey = (SimpleSymbol) new SimpleSymbol("View_controle_get_key").readResolve();
            typeHorizontalArrangement1 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            symBackPressed = (SimpleSymbol) new SimpleSymbol("BackPressed").readResolve();
            symKaraokeConfiguracoesBackPressed = (SimpleSymbol) new SimpleSymbol("KaraokeConfiguracoes$BackPressed").readResolve();
            symInitialize = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
            symKaraokeConfiguracoesInitialize = (SimpleSymbol) new SimpleSymbol("KaraokeConfiguracoes$Initialize").readResolve();
            symTitleVisible = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
            symTitle = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            symSplashIcon = (SimpleSymbol) new SimpleSymbol("SplashIcon").readResolve();
            symShowStatusBar = (SimpleSymbol) new SimpleSymbol("ShowStatusBar").readResolve();
            symShowOptionsMenu = (SimpleSymbol) new SimpleSymbol("ShowOptionsMenu").readResolve();
            symScreenOrientation = (SimpleSymbol) new SimpleSymbol("ScreenOrientation").readResolve();
            symReceiveSharedText = (SimpleSymbol) new SimpleSymbol("ReceiveSharedText").readResolve();
            symOpenScreenAnimation = (SimpleSymbol) new SimpleSymbol("OpenScreenAnimation").readResolve();
            numTwentyFour = IntNum.make(24);
            symMinSdk = (SimpleSymbol) new SimpleSymbol("MinSdk").readResolve();
            symCloseScreenAnimation = (SimpleSymbol) new SimpleSymbol("CloseScreenAnimation").readResolve();
            // The form background uses the same two-word construction, so this value is also
            // positive.
            int[] formColorWords = new int[2];
            formColorWords[0] = -16777216;
            colorNeg16777216 = IntNum.make(formColorWords);
            symAppName = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
            symAppId = (SimpleSymbol) new SimpleSymbol("AppId").readResolve();
            numTwo = IntNum.make(2);
            symAlignVertical = (SimpleSymbol) new SimpleSymbol("AlignVertical").readResolve();
            // numThree is shared. It is the horizontal alignment of the form and of the button
            // row, and also the three-character limit in OnTextChanged, so change a single use
            // rather than this constant.
            numThree = IntNum.make(3);
            symAlignHorizontal = (SimpleSymbol) new SimpleSymbol("AlignHorizontal").readResolve();
            // The (text any) lists for TinyDB GetValue: the key as text and the default returned
            // when the key is absent. The load bodies pass each global's current value as that
            // default.
            argTypesGetValueB2 = PairWithPosition.make(symTextType,
                    PairWithPosition.make(symAnyType, LList.Empty,
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampledev/tk_music_android_138/KaraokeConfiguracoes.yail",
                    49634),
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampledev/tk_music_android_138/KaraokeConfiguracoes.yail",
                    49628);
            argTypesGetValueB1 = PairWithPosition.make(symTextType,
                    PairWithPosition.make(symAnyType, LList.Empty,
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampledev/tk_music_android_138/KaraokeConfiguracoes.yail",
                    49365),
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampledev/tk_music_android_138/KaraokeConfiguracoes.yail",
                    49359);
            symText = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
            symEdtPontuacaoMinima = (SimpleSymbol) new SimpleSymbol("Edt_pontuacao_minima").readResolve();
            argTypesGetValueA2 = PairWithPosition.make(symTextType,
                    PairWithPosition.make(symAnyType, LList.Empty,
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampledev/tk_music_android_138/KaraokeConfiguracoes.yail",
                    49634),
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampledev/tk_music_android_138/KaraokeConfiguracoes.yail",
                    49628);
            symChecked = (SimpleSymbol) new SimpleSymbol("Checked").readResolve();
            symChkExibirPontuacao = (SimpleSymbol) new SimpleSymbol("Chk_exibir_pontuacao").readResolve();
            argTypesGetValueA1 = PairWithPosition.make(symTextType,
                    PairWithPosition.make(symAnyType, LList.Empty,
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampledev/tk_music_android_138/KaraokeConfiguracoes.yail",
                    49365),
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampledev/tk_music_android_138/KaraokeConfiguracoes.yail",
                    49359);
            symGetValue = (SimpleSymbol) new SimpleSymbol("GetValue").readResolve();
            symDBSalvaDados = (SimpleSymbol) new SimpleSymbol("DB_salva_dados").readResolve();
            symPCarregarConfiguracoes = (SimpleSymbol) new SimpleSymbol("p$CarregarConfiguracoes").readResolve();
            argTypesOpenScreenB = PairWithPosition.make(symTextType, LList.Empty,
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampledev/tk_music_android_138/KaraokeConfiguracoes.yail",
                    45154);
            argTypesOpenScreenA = PairWithPosition.make(symTextType, LList.Empty,
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampledev/tk_music_android_138/KaraokeConfiguracoes.yail",
                    45154);
            symPVoltar = (SimpleSymbol) new SimpleSymbol("p$Voltar").readResolve();
            // numForty is both the default minimum score and the width of the minimum-score text
            // box. Changing the constant moves both.
            numForty = IntNum.make(40);
            // The two screen globals. The REPL branch of run(CallContext) stores TRUE and 40 in
            // them. The load bodies lambda11 and lambda13 then overwrite them with whatever the
            // TinyDB holds.
            symKaraokeNotaMinimaGlobal = (SimpleSymbol) new SimpleSymbol("g$karaokeNotaMinima").readResolve();
            symKaraokeIsExibirPontuacaoGlobal = (SimpleSymbol) new SimpleSymbol("g$karaokeIsExibirPontuacao").readResolve();
            argTypesShowAlertB = PairWithPosition.make(symTextType, LList.Empty,
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampledev/tk_music_android_138/KaraokeConfiguracoes.yail",
                    33095);
            argTypesShowAlertA = PairWithPosition.make(symTextType, LList.Empty,
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampledev/tk_music_android_138/KaraokeConfiguracoes.yail",
                    33095);
            // The name of the alert procedure's parameter. It is used only to word the Unbound
            // Variable error in lambda3 and lambda5.
            symMsg = (SimpleSymbol) new SimpleSymbol("$msg").readResolve();
            symShowAlert = (SimpleSymbol) new SimpleSymbol("ShowAlert").readResolve();
            numNeg16777114 = IntNum.make(-16777114);
            symTextColor = (SimpleSymbol) new SimpleSymbol("TextColor").readResolve();
            // Built from a plain int, so unlike the two-word colors this value stays negative when
            // it is set as the notifier background.
            colorNeg3368653 = IntNum.make(-3368653);
            symBackgroundColor = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
            symUseBackgroundColor = (SimpleSymbol) new SimpleSymbol("UseBackgroundColor").readResolve();
            symNotifier1 = (SimpleSymbol) new SimpleSymbol("Notifier1").readResolve();
            symPExibirInformacao = (SimpleSymbol) new SimpleSymbol("p$ExibirInformacao").readResolve();
            // Name of the global that $define queues with lambda$Fn1 just before the globals are
            // created.
            symTheNullValue = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            symGetMessage = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            symKaraokeConfiguracoes = (SimpleSymbol) new SimpleSymbol("KaraokeConfiguracoes").readResolve();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Declares the screen. Every declaration below exists in two forms: applied immediately when
     * runtime.$Stthis$Mnis$Mnthe$Mnrepl$St is not FALSE, or queued for $define otherwise. The
     * order of declarations matters because $define replays components in that order and looks
     * each container up by name.
     */
    public final void run(CallContext context) throws Throwable {
        Consumer consumer = context.consumer;
        // Loads the runtime module and runs its body so that the runtime's helpers and flags exist
        // before anything below uses them. A module that is not Runnable ends in WrongType.
        Object runtimeModule = require.find("com.google.youngandroid.runtime");
        Runnable runnable;
        try {
            runnable = (Runnable) runtimeModule;
        } catch (ClassCastException e) {
            throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
        }
        runnable.run();
        $Stdebug$Mnform$St = Boolean.FALSE;
        // Environment names are the form name, and the form name followed by -global-vars, which
        // gives KaraokeConfiguracoes-global-vars.
        Object[] envNameParts = new Object[2];
        SimpleSymbol formName = symKaraokeConfiguracoes;
        form$Mnenvironment = Environment.make(misc.symbol$To$String(formName));
        envNameParts[0] = misc.symbol$To$String(formName);
        envNameParts[1] = "-global-vars";
        FString globalVarsEnvName = strings.stringAppend(envNameParts);
        global$Mnvar$Mnenvironment = Environment.make(globalVarsEnvName == null ? null : globalVarsEnvName.toString());
        // Resets the static handle and the four queues, so a later run starts from empty lists
        // instead of appending to entries left by an earlier one.
        KaraokeConfiguracoes = null;
        form$Mnname$Mnsymbol = formName;
        events$Mnto$Mnregister = LList.Empty;
        components$Mnto$Mncreate = LList.Empty;
        global$Mnvars$Mnto$Mncreate = LList.Empty;
        form$Mndo$Mnafter$Mncreation = LList.Empty;
        // Runs the runtime module body a second time, after the environments and queues have been
        // reset.
        Object runtimeModule1 = require.find("com.google.youngandroid.runtime");
        Runnable runnable1;
        try {
            runnable1 = (Runnable) runtimeModule1;
        } catch (ClassCastException e) {
            throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule1);
        }
        runnable1.run();
        // In the REPL everything is applied at once; otherwise it is queued for $define
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Values.writeValues sends the result to this context's consumer. When entered through
            // run(), that consumer is VoidConsumer, so the value is discarded.
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(symPExibirInformacao, lambda$Fn2), consumer);
        } else {
            // The queued entry pairs the variable name with a zero-argument thunk. $define later
            // calls the thunk and stores what it returns, so a thunk for a procedure variable must
            // return the procedure itself rather than call it.
            addToGlobalVars(symPExibirInformacao, lambda$Fn3);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // In the REPL the default value is stored directly: TRUE for showing the score, and 40
            // for the minimum score on the next branch. lambda6 and lambda7 return these same two
            // values.
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(symKaraokeIsExibirPontuacaoGlobal, Boolean.TRUE), consumer);
        } else {
            addToGlobalVars(symKaraokeIsExibirPontuacaoGlobal, lambda$Fn5);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(symKaraokeNotaMinimaGlobal, numForty), consumer);
        } else {
            addToGlobalVars(symKaraokeNotaMinimaGlobal, lambda$Fn6);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(symPVoltar, lambda$Fn7), consumer);
        } else {
            addToGlobalVars(symPVoltar, lambda$Fn8);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(symPCarregarConfiguracoes, lambda$Fn10), consumer);
        } else {
            addToGlobalVars(symPCarregarConfiguracoes, lambda$Fn11);
        }
        // In the REPL, form properties are set now. Otherwise lambda$Fn13 is wrapped in a Promise
        // that $define forces after all components and globals exist. lambda14 holds the same list
        // of settings; keep the three in step.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            SimpleSymbol alignHorizontal = symAlignHorizontal;
            IntNum alignment = numThree;
            SimpleSymbol numberType = symNumberType;
            runtime.setAndCoerceProperty$Ex(formName, alignHorizontal, alignment, numberType);
            runtime.setAndCoerceProperty$Ex(formName, symAlignVertical, numTwo, numberType);
            SimpleSymbol appId = symAppId;
            SimpleSymbol textType = symTextType;
            runtime.setAndCoerceProperty$Ex(formName, appId, "YOUR_APP_ID", textType);
            runtime.setAndCoerceProperty$Ex(formName, symAppName, "tk_music_android", textType);
            runtime.setAndCoerceProperty$Ex(formName, symBackgroundColor, colorNeg16777216, numberType);
            runtime.setAndCoerceProperty$Ex(formName, symCloseScreenAnimation, "slidehorizontal", textType);
            runtime.setAndCoerceProperty$Ex(formName, symMinSdk, numTwentyFour, numberType);
            runtime.setAndCoerceProperty$Ex(formName, symOpenScreenAnimation, "slidevertical", textType);
            runtime.setAndCoerceProperty$Ex(formName, symReceiveSharedText, "none", textType);
            runtime.setAndCoerceProperty$Ex(formName, symScreenOrientation, "landscape", textType);
            SimpleSymbol showOptionsMenu = symShowOptionsMenu;
            Boolean hidden = Boolean.FALSE;
            SimpleSymbol booleanType = symBooleanType;
            runtime.setAndCoerceProperty$Ex(formName, showOptionsMenu, hidden, booleanType);
            runtime.setAndCoerceProperty$Ex(formName, symShowStatusBar, Boolean.FALSE, booleanType);
            runtime.setAndCoerceProperty$Ex(formName, symSplashIcon, "splash_screen.png", textType);
            runtime.setAndCoerceProperty$Ex(formName, symTitle, "KaraokeConfiguracoes", textType);
            Values.writeValues(runtime.setAndCoerceProperty$Ex(formName, symTitleVisible, Boolean.FALSE, booleanType), consumer);
        } else {
            addToFormDoAfterCreation(new Promise(lambda$Fn13));
        }
        // A handler needs two registrations. Its ModuleMethod is bound under the full name, such
        // as KaraokeConfiguracoes$Initialize, so lookupHandler can find it. The (component, event)
        // pair is registered with EventDispatcher so the event is routed here at all. Outside the
        // REPL, the second step waits in events$Mnto$Mnregister until $define.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(symKaraokeConfiguracoesInitialize, KaraokeConfiguracoes$Initialize);
        } else {
            addToFormEnvironment(symKaraokeConfiguracoesInitialize, KaraokeConfiguracoes$Initialize);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "KaraokeConfiguracoes", "Initialize");
        } else {
            addToEvents(formName, symInitialize);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(symKaraokeConfiguracoesBackPressed, KaraokeConfiguracoes$BackPressed);
        } else {
            addToFormEnvironment(symKaraokeConfiguracoesBackPressed, KaraokeConfiguracoes$BackPressed);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "KaraokeConfiguracoes", "BackPressed");
        } else {
            addToEvents(formName, symBackPressed);
        }
        // Components are declared parents first. $define creates them in this order and looks each
        // container up in the form environment, so a child declared before its parent would find
        // no container. Each field is nulled here and set later, when the component is created.
        View_controle_get_key = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formName, typeHorizontalArrangement1, symViewControleGetKey, lambda$Fn14), consumer);
        } else {
            addToComponents(formName, typeHorizontalArrangement2, symViewControleGetKey, lambda$Fn15);
        }
        View_h_cabecalho = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formName, typeHorizontalArrangement3, symViewHCabecalho, lambda$Fn16), consumer);
        } else {
            addToComponents(formName, typeHorizontalArrangement4, symViewHCabecalho, lambda$Fn17);
        }
        Space2 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Space2 and the following header items are children of View_h_cabecalho, named by
            // that row's symbol rather than by the form name.
            Values.writeValues(runtime.addComponentWithinRepl(symViewHCabecalho, typeSpaceView1, symSpace2, lambda$Fn18), consumer);
        } else {
            addToComponents(symViewHCabecalho, typeSpaceView2, symSpace2, lambda$Fn19);
        }
        View_h_ico_cabecalho = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symViewHCabecalho, typeHorizontalArrangement5, symViewHIcoCabecalho, lambda$Fn20), consumer);
        } else {
            addToComponents(symViewHCabecalho, typeHorizontalArrangement6, symViewHIcoCabecalho, lambda$Fn21);
        }
        Space1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symViewHCabecalho, typeSpaceView3, symSpace1, lambda$Fn22), consumer);
        } else {
            addToComponents(symViewHCabecalho, typeSpaceView4, symSpace1, lambda$Fn23);
        }
        View_h_txt_cabecaclho = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symViewHCabecalho, typeHorizontalArrangement7, symViewHTxtCabecaclho, lambda$Fn24), consumer);
        } else {
            addToComponents(symViewHCabecalho, typeHorizontalArrangement8, symViewHTxtCabecaclho, lambda$Fn25);
        }
        Txt_cabecalho = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // The heading label sits inside View_h_txt_cabecaclho, one level below the header row.
            Values.writeValues(runtime.addComponentWithinRepl(symViewHTxtCabecaclho, typeLabel1, symTxtCabecalho, lambda$Fn26), consumer);
        } else {
            addToComponents(symViewHTxtCabecaclho, typeLabel2, symTxtCabecalho, lambda$Fn27);
        }
        View_h_btn_voltar = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symViewHCabecalho, typeHorizontalArrangement9, symViewHBtnVoltar, lambda$Fn28), consumer);
        } else {
            addToComponents(symViewHCabecalho, typeHorizontalArrangement10, symViewHBtnVoltar, lambda$Fn29);
        }
        // Btn_salvar and Btn_voltar both sit in View_h_btn_voltar. Each is followed by its Click
        // registration, so the handler is bound right after its button is declared.
        Btn_salvar = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symViewHBtnVoltar, typeButton1, symBtnSalvar, lambda$Fn30), consumer);
        } else {
            addToComponents(symViewHBtnVoltar, typeButton2, symBtnSalvar, lambda$Fn31);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(symBtnSalvarClick, Btn_salvar$Click);
        } else {
            addToFormEnvironment(symBtnSalvarClick, Btn_salvar$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "Btn_salvar", "Click");
        } else {
            addToEvents(symBtnSalvar, symClick);
        }
        Btn_voltar = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symViewHBtnVoltar, typeButton3, symBtnVoltar, lambda$Fn32), consumer);
        } else {
            addToComponents(symViewHBtnVoltar, typeButton4, symBtnVoltar, lambda$Fn33);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(symBtnVoltarClick, Btn_voltar$Click);
        } else {
            addToFormEnvironment(symBtnVoltarClick, Btn_voltar$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "Btn_voltar", "Click");
        } else {
            addToEvents(symBtnVoltar, symClick);
        }
        // The second top-level container. View_vs_principal holds Card_pontuscao, which in turn
        // holds the score title, the checkbox and the minimum-score row.
        View_vs_principal = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formName, typeVerticalScrollArrangement1, symViewVsPrincipal, lambda$Fn34), consumer);
        } else {
            addToComponents(formName, typeVerticalScrollArrangement2, symViewVsPrincipal, lambda$Fn35);
        }
        Card_pontuscao = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symViewVsPrincipal, typeMakeroidCardView1, symCardPontuscao, lambda$Fn36), consumer);
        } else {
            addToComponents(symViewVsPrincipal, typeMakeroidCardView2, symCardPontuscao, lambda$Fn37);
        }
        Txt_pontuacao = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symCardPontuscao, typeLabel3, symTxtPontuacao, lambda$Fn38), consumer);
        } else {
            addToComponents(symCardPontuscao, typeLabel4, symTxtPontuacao, lambda$Fn39);
        }
        Chk_exibir_pontuacao = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symCardPontuscao, typeCheckBox1, symChkExibirPontuacao, lambda$Fn40), consumer);
        } else {
            addToComponents(symCardPontuscao, typeCheckBox2, symChkExibirPontuacao, lambda$Fn41);
        }
        View_h_pontuacao_minima = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symCardPontuscao, typeHorizontalArrangement11, symViewHPontuacaoMinima, lambda$Fn42), consumer);
        } else {
            addToComponents(symCardPontuscao, typeHorizontalArrangement12, symViewHPontuacaoMinima, lambda$Fn43);
        }
        Txt_pontuacao_minima = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symViewHPontuacaoMinima, typeLabel5, symTxtPontuacaoMinima, lambda$Fn44), consumer);
        } else {
            addToComponents(symViewHPontuacaoMinima, typeLabel6, symTxtPontuacaoMinima, lambda$Fn45);
        }
        // Edt_pontuacao_minima sits between the row label and the hint label inside
        // View_h_pontuacao_minima, so its place in the row follows this declaration order.
        Edt_pontuacao_minima = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symViewHPontuacaoMinima, typeTextBox1, symEdtPontuacaoMinima, lambda$Fn46), consumer);
        } else {
            addToComponents(symViewHPontuacaoMinima, typeTextBox2, symEdtPontuacaoMinima, lambda$Fn47);
        }
        // The OnTextChanged handler is bound under Edt_pontuacao_minima$OnTextChanged, the name
        // lookupHandler builds from the component and event names.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(symEdtPontuacaoMinimaOnTextChanged, Edt_pontuacao_minima$OnTextChanged);
        } else {
            addToFormEnvironment(symEdtPontuacaoMinimaOnTextChanged, Edt_pontuacao_minima$OnTextChanged);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "Edt_pontuacao_minima", "OnTextChanged");
        } else {
            addToEvents(symEdtPontuacaoMinima, symOnTextChanged);
        }
        Txt_pontuacao_minima_1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symViewHPontuacaoMinima, typeLabel7, symTxtPontuacaoMinima1, lambda$Fn48), consumer);
        } else {
            addToComponents(symViewHPontuacaoMinima, typeLabel8, symTxtPontuacaoMinima1, lambda$Fn49);
        }
        // Notifier1 and KeyEvent1 are queued with FALSE instead of a property thunk. The property
        // loop in $define skips FALSE, so they keep their defaults until the alert bodies style
        // Notifier1 just before showing.
        Notifier1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formName, typeNotifier1, symNotifier1, Boolean.FALSE), consumer);
        } else {
            addToComponents(formName, typeNotifier2, symNotifier1, Boolean.FALSE);
        }
        DB_salva_dados = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // The TinyDB's thunk sets its Namespace to DB_local_midia (see lambda51 and lambda52).
            // Both settings keys are read and written in that namespace.
            Values.writeValues(runtime.addComponentWithinRepl(formName, typeTinyDB1, symDBSalvaDados, lambda$Fn50), consumer);
        } else {
            addToComponents(formName, typeTinyDB2, symDBSalvaDados, lambda$Fn51);
        }
        KeyEvent1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formName, typeKeyEvent1, symKeyEvent1, Boolean.FALSE), consumer);
        } else {
            addToComponents(formName, typeKeyEvent2, symKeyEvent1, Boolean.FALSE);
        }
        // Called after every declaration has been applied or queued.
        runtime.initRuntime();
    }

    /**
     * Alert body. On every call it styles Notifier1 (background enabled, a background color, a
     * text color) and then shows message with ShowAlert. If message is a java.lang.Package, a
     * runtime error titled Unbound Variable, naming $msg, is signalled instead of being shown.
     */
    static Object lambda3(Object message) throws Throwable {
        SimpleSymbol notifier = symNotifier1;
        runtime.setAndCoerceProperty$Ex(notifier, symUseBackgroundColor, Boolean.TRUE, symBooleanType);
        SimpleSymbol backgroundColor = symBackgroundColor;
        IntNum color = colorNeg3368653;
        SimpleSymbol numberType = symNumberType;
        runtime.setAndCoerceProperty$Ex(notifier, backgroundColor, color, numberType);
        runtime.setAndCoerceProperty$Ex(notifier, symTextColor, numNeg16777114, numberType);
        // The single-element argument list is coerced with argTypesShowAlertA, one text type, so a
        // non-text message is converted to text before ShowAlert.
        return runtime.callComponentMethod(notifier, symShowAlert,
                LList.list1(message instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(symMsg), " is not bound in the current context"), "Unbound Variable")
                : message), argTypesShowAlertA);
    }

    /**
     * Returns the procedure object lambda$Fn4 without calling it. When $define applies a
     * zero-argument thunk of this shape, the procedure itself becomes the global variable's value.
     */
    static Procedure lambda4() {
        return lambda$Fn4;
    }

    /**
     * Same body as lambda3, differing only in the argument-type list it passes. Called with the
     * save confirmation, it shows DADOS GRAVADOS COM SUCESSO! on the styled notifier.
     */
    static Object lambda5(Object message) throws Throwable {
        SimpleSymbol notifier = symNotifier1;
        runtime.setAndCoerceProperty$Ex(notifier, symUseBackgroundColor, Boolean.TRUE, symBooleanType);
        SimpleSymbol backgroundColor = symBackgroundColor;
        IntNum color = colorNeg3368653;
        SimpleSymbol numberType = symNumberType;
        runtime.setAndCoerceProperty$Ex(notifier, backgroundColor, color, numberType);
        runtime.setAndCoerceProperty$Ex(notifier, symTextColor, numNeg16777114, numberType);
        return runtime.callComponentMethod(notifier, symShowAlert,
                LList.list1(message instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(symMsg), " is not bound in the current context"), "Unbound Variable")
                : message), argTypesShowAlertB);
    }

    /**
     * Returns 40, the same default minimum score that the REPL branch of run(CallContext) stores
     * directly.
     */
    static IntNum lambda7() {
        return numForty;
    }

    /**
     * Navigation body: opens the screen named Configuracoes through the runtime's
     * open-another-screen primitive, with the name coerced to text. lambda8 does the same with
     * argTypesOpenScreenA.
     */
    static Object lambda10() throws Throwable {
        return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Configuracoes"), argTypesOpenScreenB,
                "open another screen");
    }

    static Object lambda8() throws Throwable {
        return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Configuracoes"), argTypesOpenScreenA,
                "open another screen");
    }

    /**
     * Returns lambda$Fn9 itself, the same thunk shape as lambda4, so the stored global is a
     * procedure rather than a result.
     */
    static Procedure lambda9() {
        return lambda$Fn9;
    }

    /**
     * Load body. It reads karaoke_exibir_pontuacao from DB_salva_dados, passing the global's
     * current value as the default, stores the result back in the global, and copies it to
     * Chk_exibir_pontuacao.Checked. It then does the same for karaoke_nota_minima into
     * Edt_pontuacao_minima.Text. With nothing stored yet, TRUE and 40 come back, so the box is
     * ticked and the field shows 40.
     */
    static Object lambda11() throws Throwable {
        SimpleSymbol showScoreVar = symKaraokeIsExibirPontuacaoGlobal;
        SimpleSymbol db = symDBSalvaDados;
        SimpleSymbol getValue = symGetValue;
        // The default is read before the call, so when the key is missing the old value is written
        // back unchanged. addGlobalVarToCurrentFormEnvironment overwrites the existing binding.
        runtime.addGlobalVarToCurrentFormEnvironment(showScoreVar,
                runtime.callComponentMethod(db, getValue,
                LList.list2("karaoke_exibir_pontuacao",
                runtime.lookupGlobalVarInCurrentFormEnvironment(showScoreVar, runtime.$Stthe$Mnnull$Mnvalue$St)), argTypesGetValueA1));
        // The checkbox reads the global after the update, not the raw TinyDB result. Conversion to
        // a boolean happens inside setAndCoerceProperty$Ex.
        runtime.setAndCoerceProperty$Ex(symChkExibirPontuacao, symChecked,
                runtime.lookupGlobalVarInCurrentFormEnvironment(showScoreVar, runtime.$Stthe$Mnnull$Mnvalue$St), symBooleanType);
        SimpleSymbol minScoreVar = symKaraokeNotaMinimaGlobal;
        runtime.addGlobalVarToCurrentFormEnvironment(minScoreVar,
                runtime.callComponentMethod(db, getValue,
                LList.list2("karaoke_nota_minima",
                runtime.lookupGlobalVarInCurrentFormEnvironment(minScoreVar, runtime.$Stthe$Mnnull$Mnvalue$St)), argTypesGetValueA2));
        // The stored minimum is coerced to text for the field. The method's result is the result
        // of this last property set.
        return runtime.setAndCoerceProperty$Ex(symEdtPontuacaoMinima, symText,
                runtime.lookupGlobalVarInCurrentFormEnvironment(minScoreVar, runtime.$Stthe$Mnnull$Mnvalue$St), symTextType);
    }

    static Procedure lambda12() {
        return lambda$Fn12;
    }

    /**
     * Identical load steps to lambda11, using the B argument-type lists. Keep both copies in step
     * if the keys or widgets change.
     */
    static Object lambda13() throws Throwable {
        SimpleSymbol showScoreVar = symKaraokeIsExibirPontuacaoGlobal;
        SimpleSymbol db = symDBSalvaDados;
        SimpleSymbol getValue = symGetValue;
        runtime.addGlobalVarToCurrentFormEnvironment(showScoreVar,
                runtime.callComponentMethod(db, getValue,
                LList.list2("karaoke_exibir_pontuacao",
                runtime.lookupGlobalVarInCurrentFormEnvironment(showScoreVar, runtime.$Stthe$Mnnull$Mnvalue$St)), argTypesGetValueB1));
        runtime.setAndCoerceProperty$Ex(symChkExibirPontuacao, symChecked,
                runtime.lookupGlobalVarInCurrentFormEnvironment(showScoreVar, runtime.$Stthe$Mnnull$Mnvalue$St), symBooleanType);
        SimpleSymbol minScoreVar = symKaraokeNotaMinimaGlobal;
        runtime.addGlobalVarToCurrentFormEnvironment(minScoreVar,
                runtime.callComponentMethod(db, getValue,
                LList.list2("karaoke_nota_minima",
                runtime.lookupGlobalVarInCurrentFormEnvironment(minScoreVar, runtime.$Stthe$Mnnull$Mnvalue$St)), argTypesGetValueB2));
        return runtime.setAndCoerceProperty$Ex(symEdtPontuacaoMinima, symText,
                runtime.lookupGlobalVarInCurrentFormEnvironment(minScoreVar, runtime.$Stthe$Mnnull$Mnvalue$St), symTextType);
    }

    /**
     * The form property list, identical to the one the REPL branch of run(CallContext) applies
     * directly. The result of the final TitleVisible setting is returned.
     */
    static Object lambda14() throws Throwable {
        SimpleSymbol formName = symKaraokeConfiguracoes;
        SimpleSymbol alignHorizontal = symAlignHorizontal;
        IntNum alignment = numThree;
        SimpleSymbol numberType = symNumberType;
        runtime.setAndCoerceProperty$Ex(formName, alignHorizontal, alignment, numberType);
        runtime.setAndCoerceProperty$Ex(formName, symAlignVertical, numTwo, numberType);
        SimpleSymbol appId = symAppId;
        SimpleSymbol textType = symTextType;
        runtime.setAndCoerceProperty$Ex(formName, appId, "YOUR_APP_ID", textType);
        runtime.setAndCoerceProperty$Ex(formName, symAppName, "tk_music_android", textType);
        runtime.setAndCoerceProperty$Ex(formName, symBackgroundColor, colorNeg16777216, numberType);
        runtime.setAndCoerceProperty$Ex(formName, symCloseScreenAnimation, "slidehorizontal", textType);
        runtime.setAndCoerceProperty$Ex(formName, symMinSdk, numTwentyFour, numberType);
        runtime.setAndCoerceProperty$Ex(formName, symOpenScreenAnimation, "slidevertical", textType);
        runtime.setAndCoerceProperty$Ex(formName, symReceiveSharedText, "none", textType);
        runtime.setAndCoerceProperty$Ex(formName, symScreenOrientation, "landscape", textType);
        SimpleSymbol showOptionsMenu = symShowOptionsMenu;
        Boolean hidden = Boolean.FALSE;
        SimpleSymbol booleanType = symBooleanType;
        runtime.setAndCoerceProperty$Ex(formName, showOptionsMenu, hidden, booleanType);
        runtime.setAndCoerceProperty$Ex(formName, symShowStatusBar, Boolean.FALSE, booleanType);
        runtime.setAndCoerceProperty$Ex(formName, symSplashIcon, "splash_screen.png", textType);
        runtime.setAndCoerceProperty$Ex(formName, symTitle, "KaraokeConfiguracoes", textType);
        return runtime.setAndCoerceProperty$Ex(formName, symTitleVisible, Boolean.FALSE, booleanType);
    }

    /**
     * Screen Initialize handler. It makes this the runtime's current form, then looks up the
     * global p$CarregarConfiguracoes and applies it with no arguments. setThisForm must come
     * first, because the lookup uses the current form's environment.
     */
    public Object KaraokeConfiguracoes$Initialize() throws Throwable {
        runtime.setThisForm();
        return Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(symPCarregarConfiguracoes,
                runtime.$Stthe$Mnnull$Mnvalue$St));
    }

    /**
     * Hardware back-button handler. It calls the global p$Voltar, the same procedure
     * Btn_voltar$Click calls, so both leave the screen the same way.
     */
    public Object KaraokeConfiguracoes$BackPressed() throws Throwable {
        runtime.setThisForm();
        return Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(symPVoltar,
                runtime.$Stthe$Mnnull$Mnvalue$St));
    }

    /**
     * Sets View_controle_get_key's height through its symbol, so the component must already be
     * bound in the form environment. lambda16 has the same body.
     */
    static Object lambda15() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(symViewControleGetKey, symHeight, numTwo, symNumberType);
    }

    static Object lambda16() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(symViewControleGetKey, symHeight, numTwo, symNumberType);
    }

    /**
     * Header row settings. The row is addressed by symbol, so it must already be in the form
     * environment. $define ensures this by creating every component before it runs any property
     * thunk. lambda18 repeats this body.
     */
    static Object lambda17() throws Throwable {
        SimpleSymbol component = symViewHCabecalho;
        SimpleSymbol alignVertical = symAlignVertical;
        IntNum alignment = numTwo;
        SimpleSymbol numberType = symNumberType;
        runtime.setAndCoerceProperty$Ex(component, alignVertical, alignment, numberType);
        runtime.setAndCoerceProperty$Ex(component, symBackgroundColor, colorNeg108766, numberType);
        runtime.setAndCoerceProperty$Ex(component, symHeight, numFifty, numberType);
        return runtime.setAndCoerceProperty$Ex(component, symWidth, numNeg1098B, numberType);
    }

    static Object lambda18() throws Throwable {
        SimpleSymbol component = symViewHCabecalho;
        SimpleSymbol alignVertical = symAlignVertical;
        IntNum alignment = numTwo;
        SimpleSymbol numberType = symNumberType;
        runtime.setAndCoerceProperty$Ex(component, alignVertical, alignment, numberType);
        runtime.setAndCoerceProperty$Ex(component, symBackgroundColor, colorNeg108766, numberType);
        runtime.setAndCoerceProperty$Ex(component, symHeight, numFifty, numberType);
        return runtime.setAndCoerceProperty$Ex(component, symWidth, numNeg1098B, numberType);
    }

    /**
     * Width of the spacer before the icon. lambda20 repeats it.
     */
    static Object lambda19() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(symSpace2, symWidth, numFive, symNumberType);
    }

    static Object lambda20() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(symSpace2, symWidth, numFive, symNumberType);
    }

    /**
     * Uses the one value 45 for both height and width, so the icon area is square, and shows
     * ico_karaoke.png. lambda22 repeats this body.
     */
    static Object lambda21() throws Throwable {
        SimpleSymbol component = symViewHIcoCabecalho;
        SimpleSymbol height = symHeight;
        IntNum size = numFortyFive;
        SimpleSymbol numberType = symNumberType;
        runtime.setAndCoerceProperty$Ex(component, height, size, numberType);
        runtime.setAndCoerceProperty$Ex(component, symImage, "ico_karaoke.png", symTextType);
        return runtime.setAndCoerceProperty$Ex(component, symWidth, size, numberType);
    }

    static Object lambda22() throws Throwable {
        SimpleSymbol component = symViewHIcoCabecalho;
        SimpleSymbol height = symHeight;
        IntNum size = numFortyFive;
        SimpleSymbol numberType = symNumberType;
        runtime.setAndCoerceProperty$Ex(component, height, size, numberType);
        runtime.setAndCoerceProperty$Ex(component, symImage, "ico_karaoke.png", symTextType);
        return runtime.setAndCoerceProperty$Ex(component, symWidth, size, numberType);
    }

    /**
     * Width of the spacer between the icon and the heading. lambda24 repeats it.
     */
    static Object lambda23() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(symSpace1, symWidth, numFifteen, symNumberType);
    }

    static Object lambda24() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(symSpace1, symWidth, numFifteen, symNumberType);
    }

    /**
     * Width of the row that holds the heading label. lambda26 repeats it.
     */
    static Object lambda25() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(symViewHTxtCabecaclho, symWidth, numNegTwo, symNumberType);
    }

    static Object lambda26() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(symViewHTxtCabecaclho, symWidth, numNegTwo, symNumberType);
    }

    /**
     * Heading label: bold, size 18, with the screen heading text. The last setting's result is
     * returned. lambda28 repeats this body.
     */
    static Object lambda27() throws Throwable {
        SimpleSymbol component = symTxtCabecalho;
        runtime.setAndCoerceProperty$Ex(component, symFontBold, Boolean.TRUE, symBooleanType);
        SimpleSymbol fontSize = symFontSize;
        IntNum size = numEighteen;
        SimpleSymbol numberType = symNumberType;
        runtime.setAndCoerceProperty$Ex(component, fontSize, size, numberType);
        runtime.setAndCoerceProperty$Ex(component, symText, "CONFIGURA\u00c7\u00d5ES DE KARAOK\u00ca", symTextType);
        return runtime.setAndCoerceProperty$Ex(component, symWidth, numNegTwo, numberType);
    }

    static Object lambda28() throws Throwable {
        SimpleSymbol component = symTxtCabecalho;
        runtime.setAndCoerceProperty$Ex(component, symFontBold, Boolean.TRUE, symBooleanType);
        SimpleSymbol fontSize = symFontSize;
        IntNum size = numEighteen;
        SimpleSymbol numberType = symNumberType;
        runtime.setAndCoerceProperty$Ex(component, fontSize, size, numberType);
        runtime.setAndCoerceProperty$Ex(component, symText, "CONFIGURA\u00c7\u00d5ES DE KARAOK\u00ca", symTextType);
        return runtime.setAndCoerceProperty$Ex(component, symWidth, numNegTwo, numberType);
    }

    /**
     * Button row: alignment 3 and 2, the colorNone value, and height -2. lambda30 repeats these
     * settings.
     */
    static Object lambda29() throws Throwable {
        SimpleSymbol component = symViewHBtnVoltar;
        SimpleSymbol alignHorizontal = symAlignHorizontal;
        IntNum alignment = numThree;
        SimpleSymbol numberType = symNumberType;
        runtime.setAndCoerceProperty$Ex(component, alignHorizontal, alignment, numberType);
        runtime.setAndCoerceProperty$Ex(component, symAlignVertical, numTwo, numberType);
        runtime.setAndCoerceProperty$Ex(component, symBackgroundColor, colorNone, numberType);
        return runtime.setAndCoerceProperty$Ex(component, symHeight, numNegTwo, numberType);
    }

    static Object lambda30() throws Throwable {
        SimpleSymbol component = symViewHBtnVoltar;
        SimpleSymbol alignHorizontal = symAlignHorizontal;
        IntNum alignment = numThree;
        SimpleSymbol numberType = symNumberType;
        runtime.setAndCoerceProperty$Ex(component, alignHorizontal, alignment, numberType);
        runtime.setAndCoerceProperty$Ex(component, symAlignVertical, numTwo, numberType);
        runtime.setAndCoerceProperty$Ex(component, symBackgroundColor, colorNone, numberType);
        return runtime.setAndCoerceProperty$Ex(component, symHeight, numNegTwo, numberType);
    }

    /**
     * Save button look: background color, bold text, Shape 1 and the label SALVAR. lambda32
     * repeats this body.
     */
    static Object lambda31() throws Throwable {
        SimpleSymbol component = symBtnSalvar;
        SimpleSymbol backgroundColor = symBackgroundColor;
        IntNum color = colorNeg32222956A;
        SimpleSymbol numberType = symNumberType;
        runtime.setAndCoerceProperty$Ex(component, backgroundColor, color, numberType);
        runtime.setAndCoerceProperty$Ex(component, symFontBold, Boolean.TRUE, symBooleanType);
        runtime.setAndCoerceProperty$Ex(component, symShape, numOne, numberType);
        return runtime.setAndCoerceProperty$Ex(component, symText, "SALVAR", symTextType);
    }

    static Object lambda32() throws Throwable {
        SimpleSymbol component = symBtnSalvar;
        SimpleSymbol backgroundColor = symBackgroundColor;
        IntNum color = colorNeg32222956A;
        SimpleSymbol numberType = symNumberType;
        runtime.setAndCoerceProperty$Ex(component, backgroundColor, color, numberType);
        runtime.setAndCoerceProperty$Ex(component, symFontBold, Boolean.TRUE, symBooleanType);
        runtime.setAndCoerceProperty$Ex(component, symShape, numOne, numberType);
        return runtime.setAndCoerceProperty$Ex(component, symText, "SALVAR", symTextType);
    }

    /**
     * Save handler. It writes the checkbox state, then the minimum score, then calls
     * p$ExibirInformacao with the confirmation text. The empty-field fallback runs before the
     * score is stored, so a cleared field is saved as the current g$karaokeNotaMinima value, for
     * example 40 when nothing else was loaded.
     */
    public Object Btn_salvar$Click() throws Throwable {
        runtime.setThisForm();
        SimpleSymbol db = symDBSalvaDados;
        SimpleSymbol storeValue = symStoreValue;
        // Stores Checked under karaoke_exibir_pontuacao, the key that the load bodies lambda11 and
        // lambda13 read back.
        runtime.callComponentMethod(db, storeValue,
                LList.list2("karaoke_exibir_pontuacao", runtime.getProperty$1(symChkExibirPontuacao, symChecked)), argTypesStoreValueA);
        ModuleMethod isEmpty = runtime.string$Mnempty$Qu;
        SimpleSymbol textBox = symEdtPontuacaoMinima;
        SimpleSymbol textProperty = symText;
        // An empty field falls back to the stored minimum score
        if (runtime.callYailPrimitive(isEmpty, LList.list1(runtime.getProperty$1(textBox, textProperty)), argTypesIsEmptyA,
                "is text empty?") != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(textBox, textProperty,
                    runtime.lookupGlobalVarInCurrentFormEnvironment(symKaraokeNotaMinimaGlobal, runtime.$Stthe$Mnnull$Mnvalue$St), symTextType);
        }
        // Reads Text again after the fallback, so the value stored is exactly what the field now
        // shows.
        runtime.callComponentMethod(db, storeValue,
                LList.list2("karaoke_nota_minima", runtime.getProperty$1(textBox, textProperty)), argTypesStoreValueB);
        // Looks up the alert procedure in the globals and applies it to one argument, the
        // confirmation message. The handler returns whatever that call returns.
        return Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(symPExibirInformacao,
                runtime.$Stthe$Mnnull$Mnvalue$St), "DADOS GRAVADOS COM SUCESSO!");
    }

    /**
     * Back button look: background color, font size 16, Shape 1 and the label VOLTAR. lambda34
     * repeats this body.
     */
    static Object lambda33() throws Throwable {
        SimpleSymbol component = symBtnVoltar;
        SimpleSymbol backgroundColor = symBackgroundColor;
        IntNum color = colorNeg12627531A;
        SimpleSymbol numberType = symNumberType;
        runtime.setAndCoerceProperty$Ex(component, backgroundColor, color, numberType);
        runtime.setAndCoerceProperty$Ex(component, symFontSize, numSixteen, numberType);
        runtime.setAndCoerceProperty$Ex(component, symShape, numOne, numberType);
        return runtime.setAndCoerceProperty$Ex(component, symText, "VOLTAR", symTextType);
    }

    static Object lambda34() throws Throwable {
        SimpleSymbol component = symBtnVoltar;
        SimpleSymbol backgroundColor = symBackgroundColor;
        IntNum color = colorNeg12627531A;
        SimpleSymbol numberType = symNumberType;
        runtime.setAndCoerceProperty$Ex(component, backgroundColor, color, numberType);
        runtime.setAndCoerceProperty$Ex(component, symFontSize, numSixteen, numberType);
        runtime.setAndCoerceProperty$Ex(component, symShape, numOne, numberType);
        return runtime.setAndCoerceProperty$Ex(component, symText, "VOLTAR", symTextType);
    }

    /**
     * Back button handler. It calls the same p$Voltar global as KaraokeConfiguracoes$BackPressed,
     * after making this the current form.
     */
    public Object Btn_voltar$Click() throws Throwable {
        runtime.setThisForm();
        return Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(symPVoltar,
                runtime.$Stthe$Mnnull$Mnvalue$St));
    }

    /**
     * Main scroll area: background color, height -2 and width -1098. lambda36 repeats this body.
     */
    static Object lambda35() throws Throwable {
        SimpleSymbol component = symViewVsPrincipal;
        SimpleSymbol backgroundColor = symBackgroundColor;
        IntNum color = colorNeg17964129;
        SimpleSymbol numberType = symNumberType;
        runtime.setAndCoerceProperty$Ex(component, backgroundColor, color, numberType);
        runtime.setAndCoerceProperty$Ex(component, symHeight, numNegTwo, numberType);
        return runtime.setAndCoerceProperty$Ex(component, symWidth, numNeg1098A, numberType);
    }

    static Object lambda36() throws Throwable {
        SimpleSymbol component = symViewVsPrincipal;
        SimpleSymbol backgroundColor = symBackgroundColor;
        IntNum color = colorNeg17964129;
        SimpleSymbol numberType = symNumberType;
        runtime.setAndCoerceProperty$Ex(component, backgroundColor, color, numberType);
        runtime.setAndCoerceProperty$Ex(component, symHeight, numNegTwo, numberType);
        return runtime.setAndCoerceProperty$Ex(component, symWidth, numNeg1098A, numberType);
    }

    /**
     * Card holding the score settings: corner radius 10 and width -2. lambda38 repeats this body.
     */
    static Object lambda37() throws Throwable {
        SimpleSymbol component = symCardPontuscao;
        SimpleSymbol cornerRadius = symCornerRadius;
        IntNum radius = numTen;
        SimpleSymbol numberType = symNumberType;
        runtime.setAndCoerceProperty$Ex(component, cornerRadius, radius, numberType);
        return runtime.setAndCoerceProperty$Ex(component, symWidth, numNegTwo, numberType);
    }

    static Object lambda38() throws Throwable {
        SimpleSymbol component = symCardPontuscao;
        SimpleSymbol cornerRadius = symCornerRadius;
        IntNum radius = numTen;
        SimpleSymbol numberType = symNumberType;
        runtime.setAndCoerceProperty$Ex(component, cornerRadius, radius, numberType);
        return runtime.setAndCoerceProperty$Ex(component, symWidth, numNegTwo, numberType);
    }

    /**
     * Score section title: bold, size 16, and colorNeg32222956B, which is built from the same word
     * as the save button's background. lambda40 repeats this body.
     */
    static Object lambda39() throws Throwable {
        SimpleSymbol component = symTxtPontuacao;
        runtime.setAndCoerceProperty$Ex(component, symFontBold, Boolean.TRUE, symBooleanType);
        SimpleSymbol fontSize = symFontSize;
        IntNum size = numSixteen;
        SimpleSymbol numberType = symNumberType;
        runtime.setAndCoerceProperty$Ex(component, fontSize, size, numberType);
        runtime.setAndCoerceProperty$Ex(component, symText, ":: PONTUA\u00c7\u00c3O ::", symTextType);
        return runtime.setAndCoerceProperty$Ex(component, symTextColor, colorNeg32222956B, numberType);
    }

    static Object lambda40() throws Throwable {
        SimpleSymbol component = symTxtPontuacao;
        runtime.setAndCoerceProperty$Ex(component, symFontBold, Boolean.TRUE, symBooleanType);
        SimpleSymbol fontSize = symFontSize;
        IntNum size = numSixteen;
        SimpleSymbol numberType = symNumberType;
        runtime.setAndCoerceProperty$Ex(component, fontSize, size, numberType);
        runtime.setAndCoerceProperty$Ex(component, symText, ":: PONTUA\u00c7\u00c3O ::", symTextType);
        return runtime.setAndCoerceProperty$Ex(component, symTextColor, colorNeg32222956B, numberType);
    }

    /**
     * Checkbox label settings. Its Checked value is not set here; it comes from the load bodies at
     * Initialize. lambda42 repeats this body.
     */
    static Object lambda41() throws Throwable {
        SimpleSymbol component = symChkExibirPontuacao;
        runtime.setAndCoerceProperty$Ex(component, symFontBold, Boolean.TRUE, symBooleanType);
        return runtime.setAndCoerceProperty$Ex(component, symText, "EXIBIR PONTUA\u00c7\u00c3O", symTextType);
    }

    static Object lambda42() throws Throwable {
        SimpleSymbol component = symChkExibirPontuacao;
        runtime.setAndCoerceProperty$Ex(component, symFontBold, Boolean.TRUE, symBooleanType);
        return runtime.setAndCoerceProperty$Ex(component, symText, "EXIBIR PONTUA\u00c7\u00c3O", symTextType);
    }

    /**
     * Minimum-score row: vertical alignment 2 and width -2. lambda44 repeats this body.
     */
    static Object lambda43() throws Throwable {
        SimpleSymbol component = symViewHPontuacaoMinima;
        SimpleSymbol alignVertical = symAlignVertical;
        IntNum alignment = numTwo;
        SimpleSymbol numberType = symNumberType;
        runtime.setAndCoerceProperty$Ex(component, alignVertical, alignment, numberType);
        return runtime.setAndCoerceProperty$Ex(component, symWidth, numNegTwo, numberType);
    }

    static Object lambda44() throws Throwable {
        SimpleSymbol component = symViewHPontuacaoMinima;
        SimpleSymbol alignVertical = symAlignVertical;
        IntNum alignment = numTwo;
        SimpleSymbol numberType = symNumberType;
        runtime.setAndCoerceProperty$Ex(component, alignVertical, alignment, numberType);
        return runtime.setAndCoerceProperty$Ex(component, symWidth, numNegTwo, numberType);
    }

    /**
     * Bold label in front of the minimum-score field. lambda46 repeats this body.
     */
    static Object lambda45() throws Throwable {
        SimpleSymbol component = symTxtPontuacaoMinima;
        runtime.setAndCoerceProperty$Ex(component, symFontBold, Boolean.TRUE, symBooleanType);
        return runtime.setAndCoerceProperty$Ex(component, symText, "PONTUA\u00c7\u00c3O M\u00cdNIMA:", symTextType);
    }

    static Object lambda46() throws Throwable {
        SimpleSymbol component = symTxtPontuacaoMinima;
        runtime.setAndCoerceProperty$Ex(component, symFontBold, Boolean.TRUE, symBooleanType);
        return runtime.setAndCoerceProperty$Ex(component, symText, "PONTUA\u00c7\u00c3O M\u00cdNIMA:", symTextType);
    }

    /**
     * Minimum-score text box: bold, InputType 5, TextAlignment 1, a text color and width 40. The
     * width reuses numForty, the same IntNum as the default minimum score. lambda48 repeats this
     * body.
     */
    static Object lambda47() throws Throwable {
        SimpleSymbol component = symEdtPontuacaoMinima;
        runtime.setAndCoerceProperty$Ex(component, symFontBold, Boolean.TRUE, symBooleanType);
        SimpleSymbol inputType = symInputType;
        IntNum inputTypeValue = numFive;
        SimpleSymbol numberType = symNumberType;
        runtime.setAndCoerceProperty$Ex(component, inputType, inputTypeValue, numberType);
        runtime.setAndCoerceProperty$Ex(component, symTextAlignment, numOne, numberType);
        runtime.setAndCoerceProperty$Ex(component, symTextColor, colorNeg12627531B, numberType);
        return runtime.setAndCoerceProperty$Ex(component, symWidth, numForty, numberType);
    }

    static Object lambda48() throws Throwable {
        SimpleSymbol component = symEdtPontuacaoMinima;
        runtime.setAndCoerceProperty$Ex(component, symFontBold, Boolean.TRUE, symBooleanType);
        SimpleSymbol inputType = symInputType;
        IntNum inputTypeValue = numFive;
        SimpleSymbol numberType = symNumberType;
        runtime.setAndCoerceProperty$Ex(component, inputType, inputTypeValue, numberType);
        runtime.setAndCoerceProperty$Ex(component, symTextAlignment, numOne, numberType);
        runtime.setAndCoerceProperty$Ex(component, symTextColor, colorNeg12627531B, numberType);
        return runtime.setAndCoerceProperty$Ex(component, symWidth, numForty, numberType);
    }

    /**
     * Runs after each edit of the minimum-score field. It cleans the text in four passes, each
     * reading Text again: react to a '.', strip '-', cut to three characters, and cap at 90.
     * Passes that rewrite Text also move the cursor. The method returns the cursor call's result
     * when the cap applies, and Values.empty otherwise.
     */
    public Object Edt_pontuacao_minima$OnTextChanged() throws Throwable {
        runtime.setThisForm();
        ModuleMethod contains = runtime.string$Mncontains;
        SimpleSymbol textBox = symEdtPontuacaoMinima;
        SimpleSymbol textProperty = symText;
        // A typed "." removes every occurrence of the last character
        if (runtime.callYailPrimitive(contains, LList.list2(runtime.getProperty$1(textBox, textProperty), "."), argTypesContainsDot,
                "contains") != Boolean.FALSE) {
            // The character removed is the segment from start TextLength with length 1, which is
            // the last character. Example: "12." has TextLength 3, the segment is ".", and
            // replacing every "." leaves "12".
            runtime.setAndCoerceProperty$Ex(textBox, textProperty,
                    runtime.callYailPrimitive(runtime.string$Mnreplace$Mnall,
                    LList.list3(runtime.getProperty$1(textBox, textProperty),
                    runtime.callYailPrimitive(runtime.string$Mnsubstring,
                    LList.list3(runtime.getProperty$1(textBox, textProperty), runtime.getProperty$1(textBox, symTextLength), numOne),
                    argTypesSegmentLastChar, "segment"), ""), argTypesReplaceAllLastChar, "replace all"), symTextType);
            // Moves the cursor to the end of the shortened text.
            runtime.callComponentMethod(textBox, symSetCursorAtEnd, LList.Empty, LList.Empty);
        }
        // Removes '-' wherever it appears, then sets the cursor to the new length. Example: "-45"
        // becomes "45" and the cursor moves to 2.
        if (runtime.callYailPrimitive(runtime.string$Mncontains,
                LList.list2(runtime.getProperty$1(textBox, textProperty), "-"), argTypesContainsMinus, "contains") != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(textBox, textProperty,
                    runtime.callYailPrimitive(runtime.string$Mnreplace$Mnall,
                    LList.list3(runtime.getProperty$1(textBox, textProperty), "-", ""), argTypesReplaceAllMinus, "replace all"), symTextType);
            runtime.callComponentMethod(textBox, symSetCursorAt,
                    LList.list1(runtime.callYailPrimitive(strings.string$Mnlength,
                    LList.list1(runtime.getProperty$1(textBox, textProperty)), argTypesLengthA, "length")), argTypesSetCursorAtA);
        }
        NumberCompare greaterThan = Scheme.numGrt;
        // The length is measured after the two removals above, so characters already stripped do
        // not count toward the limit.
        Object length = runtime.callYailPrimitive(strings.string$Mnlength,
                LList.list1(runtime.getProperty$1(textBox, textProperty)), argTypesLengthB, "length");
        IntNum maxLength = numThree;
        // Keep at most three characters
        if (runtime.callYailPrimitive(greaterThan, LList.list2(length, maxLength), argTypesGreaterLength, ">") != Boolean.FALSE) {
            // Keeps the first three characters, from start 1 with length 3, and puts the cursor at
            // 3. Example: "1234" becomes "123".
            runtime.setAndCoerceProperty$Ex(textBox, textProperty,
                    runtime.callYailPrimitive(runtime.string$Mnsubstring,
                    LList.list3(runtime.getProperty$1(textBox, textProperty), numOne, maxLength), argTypesSegmentPrefix, "segment"), symTextType);
            runtime.callComponentMethod(textBox, symSetCursorAt, LList.list1(maxLength), argTypesSetCursorAtB);
        }
        // This block is skipped on empty text, so the numeric > below only runs on non-empty text.
        // An empty field is left as it is, and Btn_salvar$Click fills it from the global when
        // saving.
        if (runtime.callYailPrimitive(runtime.yail$Mnnot,
                LList.list1(runtime.callYailPrimitive(runtime.string$Mnempty$Qu,
                LList.list1(runtime.getProperty$1(textBox, textProperty)), argTypesIsEmptyB, "is text empty?")), argTypesNot, "not")
                != Boolean.FALSE) {
            NumberCompare greaterThanMax = Scheme.numGrt;
            Object score = runtime.getProperty$1(textBox, textProperty);
            IntNum maxScore = numNinety;
            // Scores above 90 are capped
            if (runtime.callYailPrimitive(greaterThanMax, LList.list2(score, maxScore), argTypesGreaterMax, ">") != Boolean.FALSE) {
                // 90 is coerced to text for the field. Example: "1234" is first cut to "123" and
                // then, being greater than 90, becomes "90". "90" itself stays, since only values
                // strictly above 90 are replaced.
                runtime.setAndCoerceProperty$Ex(textBox, textProperty, maxScore, symTextType);
                return runtime.callComponentMethod(textBox, symSetCursorAtEnd, LList.Empty, LList.Empty);
            }
        }
        return Values.empty;
    }

    /**
     * Hint label with the text (VALORES DE 1 A 90). The 90 in this text and numNinety in
     * OnTextChanged must agree. lambda50 repeats this body.
     */
    static Object lambda49() throws Throwable {
        SimpleSymbol component = symTxtPontuacaoMinima1;
        runtime.setAndCoerceProperty$Ex(component, symFontBold, Boolean.TRUE, symBooleanType);
        runtime.setAndCoerceProperty$Ex(component, symText, "(VALORES DE 1 A 90)", symTextType);
        return runtime.setAndCoerceProperty$Ex(component, symTextColor, colorNeg12627531C, symNumberType);
    }

    static Object lambda50() throws Throwable {
        SimpleSymbol component = symTxtPontuacaoMinima1;
        runtime.setAndCoerceProperty$Ex(component, symFontBold, Boolean.TRUE, symBooleanType);
        runtime.setAndCoerceProperty$Ex(component, symText, "(VALORES DE 1 A 90)", symTextType);
        return runtime.setAndCoerceProperty$Ex(component, symTextColor, colorNeg12627531C, symNumberType);
    }

    /**
     * Sets the TinyDB namespace to DB_local_midia. lambda52 repeats this body.
     */
    static Object lambda51() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(symDBSalvaDados, symNamespace, "DB_local_midia", symTextType);
    }

    static Object lambda52() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(symDBSalvaDados, symNamespace, "DB_local_midia", symTextType);
    }

    /**
     * Simple class name of a component, for example Button for a Button instance.
     * dispatchGenericEvent builds handler names from it.
     */
    public String getSimpleName(Object component) {
        return component.getClass().getSimpleName();
    }

    /**
     * Logs through androidLogForm, whose body is empty in this class, so the formatted text is
     * built but never written. Then it binds symbol to value, replacing any earlier binding.
     */
    public void addToFormEnvironment(Symbol symbol, Object value) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, form$Mnenvironment, value));
        form$Mnenvironment.put(symbol, value);
    }

    /**
     * Returns defaultValue when the environment is null or the symbol is unbound. The one-argument
     * overload passes FALSE, which is the value dispatchGenericEvent tests against.
     */
    public Object lookupInFormEnvironment(Symbol symbol, Object defaultValue) {
        Environment environment = form$Mnenvironment;
        // 1 when the environment exists, 0 otherwise
        int hasEnvironment = 1 & (environment == null ? 1 : 0) + 1;
        // Because + binds tighter than &, a null environment gives 1 & (1 + 1) = 0, so the default
        // is returned without calling isBound. An existing one gives 1 & (0 + 1) = 1, so isBound
        // decides.
        return (hasEnvironment != 0 ? environment.isBound(symbol) : hasEnvironment != 0) ? form$Mnenvironment.get(symbol) : defaultValue;
    }

    /**
     * Has no null check, unlike lookupInFormEnvironment, so it requires form$Mnenvironment to have
     * been created by run(CallContext).
     */
    public boolean isBoundInFormEnvironment(Symbol symbol) {
        return form$Mnenvironment.isBound(symbol);
    }

    /**
     * Same logging and binding as addToFormEnvironment, but into the global-variable environment.
     */
    public void addToGlobalVarEnvironment(Symbol symbol, Object value) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, global$Mnvar$Mnenvironment,
                value));
        global$Mnvar$Mnenvironment.put(symbol, value);
    }

    /**
     * Prepends a (component . event) pair. $define walks this list without reversing it, so pairs
     * are registered newest first.
     */
    public void addToEvents(Object componentName, Object eventName) {
        events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), events$Mnto$Mnregister);
    }

    /**
     * Prepends a (container type name thunk) list. $define reverses it, so components are created
     * in declaration order, which parents-first declaration relies on.
     */
    public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
        components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), components$Mnto$Mncreate);
    }

    /**
     * Prepends a (name thunk) list. $define reverses it and stores each thunk's result, not the
     * thunk itself.
     */
    public void addToGlobalVars(Object varName, Object initThunk) {
        global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(varName, initThunk), global$Mnvars$Mnto$Mncreate);
    }

    /**
     * Prepends a promise. $define reverses the list and forces each promise once, after components
     * and globals exist.
     */
    public void addToFormDoAfterCreation(Object promise) {
        form$Mndo$Mnafter$Mncreation = lists.cons(promise, form$Mndo$Mnafter$Mncreation);
    }

    /**
     * Passes the error's text, or null for a null error, to RetValManager.sendError.
     */
    public void sendError(Object error) {
        RetValManager.sendError(error == null ? null : error.toString());
    }

    /**
     * Builds a message: toString for an Error, otherwise the result of calling getMessage looked
     * up by name. It then shows a runtime error alert titled with the YailRuntimeError type or
     * Runtime Error, with End Application as the button text. Any exception raised while doing
     * this is rethrown unchecked.
     */
    public Object processException(Object ex) {
        try {
            Procedure applyToArgs = Scheme.applyToArgs;
            String message;
            if (ex instanceof Error) {
                message = ex.toString();
            } else {
                Object messageValue = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, symGetMessage));
                message = messageValue == null ? null : messageValue.toString();
            }
            RuntimeErrorAlert.alert(this, false, message,
                    ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
                    "End Application");
            return applyToArgs.apply1(Values.empty);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Delivers a named component event. A name not bound in the form environment is unregistered
     * from delegation. If the name is bound to this exact instance, the handler found by
     * lookupHandler is applied to the event arguments. It returns true only when the handler
     * finishes normally.
     */
    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
        boolean boundInFormEnvironment = isBoundInFormEnvironment(componentSymbol);
        boolean handled = false;
        if (boundInFormEnvironment) {
            // Only the instance bound under the name is accepted. An event from another object
            // with the same name returns false and stays registered.
            if (lookupInFormEnvironment(componentSymbol) == component) {
                Object handler = lookupHandler(componentName, eventName);
                int isForm = 1;
                try {
                    // Converts the argument array to a list and applies the handler. handled
                    // becomes true only if the apply returns without throwing.
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                    handled = true;
                } catch (StopBlocksExecution stop) {} catch (PermissionException e) {
                    e.printStackTrace();
                    if (this != component) {
                        isForm = 0;
                    }
                    // Only a PermissionNeeded event raised by the form itself goes to
                    // processException. Any other permission failure goes to PermissionDenied with
                    // the permission that was needed.
                    if (isForm != 0 ? IsEqual.apply(eventName, "PermissionNeeded") : isForm != 0) {
                        processException(e);
                    } else {
                        PermissionDenied(component, eventName, e.getPermissionNeeded());
                    }
                } catch (Throwable e) {
                    // Any other failure is logged, printed and then shown through
                    // processException, and the method still returns false.
                    androidLogForm(e.getMessage());
                    e.printStackTrace();
                    processException(e);
                }
            }
        } else {
            // The component name is not bound in this form, so delegation for this component and
            // event pair is withdrawn.
            EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
        }
        return handled;
    }

    /**
     * Delivers an event to a catch-all handler keyed by class name and event, if one is bound.
     * Errors are handled as in dispatchEvent. The handler receives the component itself, since a
     * catch-all handler serves every instance of a class.
     */
    @Override
    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
        // Example: a Button's Click looks up any$Button$Click. Only names added to the form
        // environment can match, and run(CallContext) adds none with the any$ prefix.
        Object handler = lookupInFormEnvironment(misc.string$To$Symbol(strings.stringAppend("any$", getSimpleName(component),
                "$", eventName)));
        if (handler != Boolean.FALSE) {
            int isForm = 0;
            try {
                // The handler is called with the component, then notAlreadyHandled as a Boolean,
                // then the event arguments.
                Scheme.apply.apply2(handler,
                        lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
            } catch (StopBlocksExecution stop) {} catch (PermissionException e) {
                e.printStackTrace();
                // isForm starts at 0 and becomes 1 only for the form itself, which is the same
                // test dispatchEvent makes the other way round.
                if (this == component) {
                    isForm = 1;
                }
                if (isForm != 0 ? IsEqual.apply(eventName, "PermissionNeeded") : isForm != 0) {
                    processException(e);
                } else {
                    PermissionDenied(component, eventName, e.getPermissionNeeded());
                }
            } catch (Throwable e) {
                androidLogForm(e.getMessage());
                e.printStackTrace();
                processException(e);
            }
        }
    }

    /**
     * Turns a component and event pair into the bound handler name. For example, Btn_salvar and
     * Click give the symbol Btn_salvar$Click, under which run(CallContext) bound the save handler.
     * An unbound name yields FALSE.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null
                : componentName.toString(), eventName != null ? eventName.toString() : null)));
    }

    /**
     * Builds the screen. It runs the declarations, binds the form under its own name, and
     * registers queued events. It then replays the queues in five passes: create components, set
     * globals, force form-property promises, run property thunks, and initialize components. Each
     * pass relies on the ones before it having completed.
     */
    @Override
    public void $define() {
        try {
            Language.setDefaults(Scheme.getInstance());
            try {
                // Errors while collecting declarations are reported but do not stop the build, and
                // whatever was queued before the failure is still replayed.
                run();
            } catch (Exception e) {
                androidLogForm(e.getMessage());
                processException(e);
            }
            // The form is bound under its own name so that components whose container is
            // KaraokeConfiguracoes find this instance in the creation loop.
            KaraokeConfiguracoes = this;
            addToFormEnvironment(symKaraokeConfiguracoes, this);
            Pair pair;
            // Registers each queued (component . event) pair with EventDispatcher, converting both
            // parts to strings. A null part stays null.
            for (Object events = events$Mnto$Mnregister; events != LList.Empty; events = pair.getCdr()) {
                try {
                    pair = (Pair) events;
                    events = pair;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, events);
                }
                Object event = pair.getCar();
                Object componentNameValue = lists.car.apply1(event);
                String eventName = null;
                String componentName = componentNameValue == null ? null : componentNameValue.toString();
                Object eventNameValue = lists.cdr.apply1(event);
                if (eventNameValue != null) {
                    eventName = eventNameValue.toString();
                }
                EventDispatcher.registerEventForDelegation(this, componentName, eventName);
            }
            try {
                // Reversed once and reused by three loops: creation, property thunks and
                // initialization. The last loop consumes the variable itself.
                Object components = lists.reverse(components$Mnto$Mncreate);
                // The null-value global is consed on after run(CallContext), so it comes last once
                // the globals list is reversed.
                addToGlobalVars(symTheNullValue, lambda$Fn1);
                Pair pair1;
                for (Object rest = components; rest != LList.Empty; rest = pair1.getCdr()) {
                    try {
                        pair1 = (Pair) rest;
                        rest = pair1;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    Object component = pair1.getCar();
                    Object componentName = lists.caddr.apply1(component);
                    // The thunk is not needed here; creation only uses the container, type and
                    // name.
                    lists.cadddr.apply1(component);
                    Object componentType = lists.cadr.apply1(component);
                    Object containerName = lists.car.apply1(component);
                    Symbol containerSymbol;
                    try {
                        containerSymbol = (Symbol) containerName;
                        containerName = containerSymbol;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
                    }
                    // The container is looked up by symbol, which is why parents must be created
                    // before their children.
                    Object container = lookupInFormEnvironment(containerSymbol);
                    // Invoke.make constructs the class named by the type string, with the
                    // container object as the constructor argument.
                    Object instance = Invoke.make.apply2(componentType, container);
                    Invoke.invoke.apply3(instance, "setComponentName", componentName);
                    // Stores the instance in the field of the same name, for example Btn_salvar,
                    // and then binds it in the form environment under that name.
                    SlotSet.set$Mnfield$Ex.apply3(this, componentName, instance);
                    Symbol componentSymbol;
                    try {
                        componentSymbol = (Symbol) componentName;
                        componentName = componentSymbol;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-form-environment", 0, componentName);
                    }
                    addToFormEnvironment(componentSymbol, instance);
                }
                Pair pair2;
                for (Object rest = lists.reverse(global$Mnvars$Mnto$Mncreate); rest != LList.Empty; rest = pair2.getCdr()) {
                    try {
                        pair2 = (Pair) rest;
                        rest = pair2;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    Object globalVar = pair2.getCar();
                    Object varName = lists.car.apply1(globalVar);
                    Object initThunk = lists.cadr.apply1(globalVar);
                    Symbol varSymbol;
                    try {
                        varSymbol = (Symbol) varName;
                        varName = varSymbol;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 0, varName);
                    }
                    // Applies each thunk and stores its return value, so a procedure variable's
                    // thunk must return the procedure, as lambda4 does.
                    addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(initThunk));
                }
                Pair pair3;
                for (Object rest = lists.reverse(form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = pair3.getCdr()) {
                    try {
                        pair3 = (Pair) rest;
                        rest = pair3;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    // Forces the form-property promise now that every component and global exists.
                    misc.force(pair3.getCar());
                }
                Pair pair4;
                for (Object rest = components; rest != LList.Empty; rest = pair4.getCdr()) {
                    try {
                        pair4 = (Pair) rest;
                        rest = pair4;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    Object component = pair4.getCar();
                    lists.caddr.apply1(component);
                    Object initThunk = lists.cadddr.apply1(component);
                    // FALSE marks a component with no property thunk, as queued for Notifier1 and
                    // KeyEvent1.
                    if (initThunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(initThunk);
                    }
                }
                Pair pair5;
                for (; components != LList.Empty; components = pair5.getCdr()) {
                    try {
                        pair5 = (Pair) components;
                        components = pair5;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, components);
                    }
                    Object component = pair5.getCar();
                    Object componentName = lists.caddr.apply1(component);
                    lists.cadddr.apply1(component);
                    // Final pass: initializes each component's field in declaration order, after
                    // every property has been set.
                    callInitialize(SlotGet.field.apply2(this, componentName));
                }
                return;
            } catch (YailRuntimeError e) {
                processException(e);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Joins symbol names into one symbol: the symbols a and b give ab. Names are pushed onto a
     * list in reverse, and reverseInPlace restores their order before string-append. A non-symbol
     * argument raises WrongType naming symbol->string.
     */
    public static SimpleSymbol lambda1symbolAppend$V(Object[] symbols) throws Throwable {
        Object rest = LList.makeList(symbols, 0);
        Procedure apply = Scheme.apply;
        ModuleMethod stringAppend = strings.string$Mnappend;
        LList names = LList.Empty;
        while (rest != LList.Empty) {
            Pair pair;
            try {
                pair = (Pair) rest;
                rest = pair;
            } catch (ClassCastException e) {
                throw new WrongType(e, "arg0", -2, rest);
            }
            rest = pair.getCdr();
            Object car = pair.getCar();
            Symbol symbol;
            try {
                symbol = (Symbol) car;
            } catch (ClassCastException e) {
                throw new WrongType(e, "symbol->string", 1, car);
            }
            names = Pair.make(misc.symbol$To$String(symbol), names);
        }
        Object joined = apply.apply2(stringAppend, LList.reverseInPlace(names));
        CharSequence sequence;
        try {
            sequence = (CharSequence) joined;
        } catch (ClassCastException e) {
            throw new WrongType(e, "string->symbol", 1, joined);
        }
        return misc.string$To$Symbol(sequence);
    }

    /**
     * Registers the module and creates one frame pointing back at this instance. Each ModuleMethod
     * below pairs that frame with a selector number, a name, and the argument counts it accepts.
     */
    public KaraokeConfiguracoes() {
        ModuleInfo.register(this);
        KaraokeConfiguracoes$frame frame = new KaraokeConfiguracoes$frame();
        frame.$main = this;
        SimpleSymbol getSimpleNameSymbol = symGetSimpleName;
        // Kawa's ModuleMethod passes its selector back to the frame's apply methods to choose the
        // body, so each number must stay matched to the frame's own numbering.
        get$Mnsimple$Mnname = new ModuleMethod(frame, 1, getSimpleNameSymbol, 4097);
        SimpleSymbol androidLogFormSymbol = symAndroidLogForm;
        android$Mnlog$Mnform = new ModuleMethod(frame, 2, androidLogFormSymbol, 4097);
        SimpleSymbol addToFormEnvironmentSymbol = symAddToFormEnvironment;
        add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 3, addToFormEnvironmentSymbol, 8194);
        SimpleSymbol lookupInFormEnvironmentSymbol = symLookupInFormEnvironment;
        lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 4, lookupInFormEnvironmentSymbol, 8193);
        SimpleSymbol isBoundInFormEnvironmentSymbol = symIsBoundInFormEnvironment;
        is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 6, isBoundInFormEnvironmentSymbol, 4097);
        SimpleSymbol addToGlobalVarEnvironmentSymbol = symAddToGlobalVarEnvironment;
        add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 7, addToGlobalVarEnvironmentSymbol, 8194);
        SimpleSymbol addToEventsSymbol = symAddToEvents;
        add$Mnto$Mnevents = new ModuleMethod(frame, 8, addToEventsSymbol, 8194);
        SimpleSymbol addToComponentsSymbol = symAddToComponents;
        add$Mnto$Mncomponents = new ModuleMethod(frame, 9, addToComponentsSymbol, 16388);
        SimpleSymbol addToGlobalVarsSymbol = symAddToGlobalVars;
        add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 10, addToGlobalVarsSymbol, 8194);
        SimpleSymbol addToFormDoAfterCreationSymbol = symAddToFormDoAfterCreation;
        add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 11, addToFormDoAfterCreationSymbol, 4097);
        SimpleSymbol sendErrorSymbol = symSendError;
        send$Mnerror = new ModuleMethod(frame, 12, sendErrorSymbol, 4097);
        process$Mnexception = new ModuleMethod(frame, 13, "process-exception", 4097);
        SimpleSymbol dispatchEventSymbol = symDispatchEvent;
        dispatchEvent = new ModuleMethod(frame, 14, dispatchEventSymbol, 16388);
        SimpleSymbol dispatchGenericEventSymbol = symDispatchGenericEvent;
        dispatchGenericEvent = new ModuleMethod(frame, 15, dispatchGenericEventSymbol, 16388);
        SimpleSymbol lookupHandlerSymbol = symLookupHandler;
        lookup$Mnhandler = new ModuleMethod(frame, 16, lookupHandlerSymbol, 8194);
        // Selector 17 is an anonymous thunk. Its source-location property only records where it
        // came from for error reports.
        ModuleMethod nullValueThunk = new ModuleMethod(frame, 17, null, 0);
        nullValueThunk.setProperty("source-location", "/tmp/runtime6400277697899048510.scm:624");
        lambda$Fn1 = nullValueThunk;
        $define = new ModuleMethod(frame, 18, "$define", 0);
        lambda$Fn2 = new ModuleMethod(frame, 19, null, 4097);
        lambda$Fn4 = new ModuleMethod(frame, 20, null, 4097);
        lambda$Fn3 = new ModuleMethod(frame, 21, null, 0);
        lambda$Fn5 = new ModuleMethod(frame, 22, null, 0);
        lambda$Fn6 = new ModuleMethod(frame, 23, null, 0);
        lambda$Fn7 = new ModuleMethod(frame, 24, null, 0);
        lambda$Fn9 = new ModuleMethod(frame, 25, null, 0);
        lambda$Fn8 = new ModuleMethod(frame, 26, null, 0);
        lambda$Fn10 = new ModuleMethod(frame, 27, null, 0);
        lambda$Fn12 = new ModuleMethod(frame, 28, null, 0);
        lambda$Fn11 = new ModuleMethod(frame, 29, null, 0);
        lambda$Fn13 = new ModuleMethod(frame, 30, null, 0);
        SimpleSymbol initializeSymbol = symKaraokeConfiguracoesInitialize;
        // The handler views get names equal to their registration symbols, such as
        // KaraokeConfiguracoes$Initialize, matching what lookupHandler builds.
        KaraokeConfiguracoes$Initialize = new ModuleMethod(frame, 31, initializeSymbol, 0);
        SimpleSymbol backPressedSymbol = symKaraokeConfiguracoesBackPressed;
        KaraokeConfiguracoes$BackPressed = new ModuleMethod(frame, 32, backPressedSymbol, 0);
        lambda$Fn14 = new ModuleMethod(frame, 33, null, 0);
        lambda$Fn15 = new ModuleMethod(frame, 34, null, 0);
        lambda$Fn16 = new ModuleMethod(frame, 35, null, 0);
        lambda$Fn17 = new ModuleMethod(frame, 36, null, 0);
        lambda$Fn18 = new ModuleMethod(frame, 37, null, 0);
        lambda$Fn19 = new ModuleMethod(frame, 38, null, 0);
        lambda$Fn20 = new ModuleMethod(frame, 39, null, 0);
        lambda$Fn21 = new ModuleMethod(frame, 40, null, 0);
        lambda$Fn22 = new ModuleMethod(frame, 41, null, 0);
        lambda$Fn23 = new ModuleMethod(frame, 42, null, 0);
        lambda$Fn24 = new ModuleMethod(frame, 43, null, 0);
        lambda$Fn25 = new ModuleMethod(frame, 44, null, 0);
        lambda$Fn26 = new ModuleMethod(frame, 45, null, 0);
        lambda$Fn27 = new ModuleMethod(frame, 46, null, 0);
        lambda$Fn28 = new ModuleMethod(frame, 47, null, 0);
        lambda$Fn29 = new ModuleMethod(frame, 48, null, 0);
        lambda$Fn30 = new ModuleMethod(frame, 49, null, 0);
        lambda$Fn31 = new ModuleMethod(frame, 50, null, 0);
        SimpleSymbol salvarClickSymbol = symBtnSalvarClick;
        Btn_salvar$Click = new ModuleMethod(frame, 51, salvarClickSymbol, 0);
        lambda$Fn32 = new ModuleMethod(frame, 52, null, 0);
        lambda$Fn33 = new ModuleMethod(frame, 53, null, 0);
        SimpleSymbol voltarClickSymbol = symBtnVoltarClick;
        Btn_voltar$Click = new ModuleMethod(frame, 54, voltarClickSymbol, 0);
        lambda$Fn34 = new ModuleMethod(frame, 55, null, 0);
        lambda$Fn35 = new ModuleMethod(frame, 56, null, 0);
        lambda$Fn36 = new ModuleMethod(frame, 57, null, 0);
        lambda$Fn37 = new ModuleMethod(frame, 58, null, 0);
        lambda$Fn38 = new ModuleMethod(frame, 59, null, 0);
        lambda$Fn39 = new ModuleMethod(frame, 60, null, 0);
        lambda$Fn40 = new ModuleMethod(frame, 61, null, 0);
        lambda$Fn41 = new ModuleMethod(frame, 62, null, 0);
        lambda$Fn42 = new ModuleMethod(frame, 63, null, 0);
        lambda$Fn43 = new ModuleMethod(frame, 64, null, 0);
        lambda$Fn44 = new ModuleMethod(frame, 65, null, 0);
        lambda$Fn45 = new ModuleMethod(frame, 66, null, 0);
        lambda$Fn46 = new ModuleMethod(frame, 67, null, 0);
        lambda$Fn47 = new ModuleMethod(frame, 68, null, 0);
        SimpleSymbol onTextChangedSymbol = symEdtPontuacaoMinimaOnTextChanged;
        Edt_pontuacao_minima$OnTextChanged = new ModuleMethod(frame, 69, onTextChangedSymbol, 0);
        lambda$Fn48 = new ModuleMethod(frame, 70, null, 0);
        lambda$Fn49 = new ModuleMethod(frame, 71, null, 0);
        lambda$Fn50 = new ModuleMethod(frame, 72, null, 0);
        lambda$Fn51 = new ModuleMethod(frame, 73, null, 0);
    }

    /**
     * Returns null, for a thunk whose stored value should be null.
     */
    static Object lambda2() {
        return null;
    }

    /**
     * Returns TRUE, the same default for showing the score that the REPL branch stores directly.
     */
    static Boolean lambda6() {
        return Boolean.TRUE;
    }

    /**
     * Has an empty body, so every log message passed here is discarded.
     */
    public void androidLogForm(Object message) {}

    /**
     * Uses FALSE as the not-found value, which callers compare against.
     */
    public Object lookupInFormEnvironment(Symbol symbol) {
        return lookupInFormEnvironment(symbol, Boolean.FALSE);
    }

    /**
     * Runs the declarations with output sent to VoidConsumer, then calls ModuleBody.runCleanup
     * with the original consumer and any throwable, so the context is restored whether or not
     * run(CallContext) failed.
     */
    @Override
    public void run() {
        CallContext instance = CallContext.getInstance();
        Consumer consumer = instance.consumer;
        instance.consumer = VoidConsumer.instance;
        Throwable e;
        try {
            run(instance);
            e = null;
        } catch (Throwable thrown) {
            e = thrown;
        }
        ModuleBody.runCleanup(instance, e, consumer);
    }

    /**
     * The unchecked cast lets any Throwable, checked or not, be thrown from a method that declares
     * none. The method never returns normally; the declared return type only lets callers write
     * throw rethrow$(e).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
