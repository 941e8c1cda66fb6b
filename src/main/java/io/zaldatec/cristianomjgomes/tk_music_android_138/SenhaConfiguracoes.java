/*
 * Builds and runs a password-entry screen on the App Inventor runtime. The screen has a header
 * with an icon, a title and back/save buttons, a card with a prompt, a text box and a confirm
 * button, plus a notifier, a TinyDB store and a key-event component. run(CallContext) records
 * every definition: in the REPL it applies each one at once, and otherwise it queues components,
 * global variables, event registrations and form properties in list fields. $define then replays
 * those queues in a fixed order to create, configure and initialize everything. At runtime
 * dispatchEvent finds handlers by their component$event names in the form environment.
 * Btn_confirmar$Click checks the typed text against the password that Initialize loads from the
 * store, and the back key and back button both apply the p$Voltar global.
 */
package io.zaldatec.cristianomjgomes.tk_music_android_138;

import cn.brisaria.KeyEvent.KeyEvent;

import com.google.appinventor.components.runtime.Button;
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
import com.google.appinventor.components.runtime.VerticalArrangement;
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

/**
 * A Form subclass that is also its own Kawa module body: the constructor builds its procedure
 * objects, and $define drives run() and then the creation queues.
 */
public class SenhaConfiguracoes extends Form implements Runnable {
    /**
     * Static handle to the live screen. run(CallContext) clears it to null, and $define sets it
     * back to this only after run() has returned, so it is null while definitions are being
     * recorded.
     */
    public static SenhaConfiguracoes SenhaConfiguracoes;
    /**
     * Procedure objects created in the constructor and chosen by selector number. The Repl
     * variants are used when the runtime reports a REPL; the plain ones are queued as initializers
     * for $define. A null entry here means the constructor has not run yet.
     */
    static ModuleMethod nullValueInit = null;
    static ModuleMethod senhaSistemaInit = null;
    static ModuleMethod exibirInformacaoReplProc = null;
    static ModuleMethod exibirInformacaoInit = null;
    static ModuleMethod exibirInformacaoProc = null;
    static ModuleMethod voltarReplProc = null;
    static ModuleMethod voltarInit = null;
    static ModuleMethod voltarProc = null;
    static ModuleMethod formPropertiesInit = null;
    static ModuleMethod viewControleGetKeyReplInit = null;
    static ModuleMethod viewControleGetKeyInit = null;
    static ModuleMethod viewHCabecalhoReplInit = null;
    static ModuleMethod viewHCabecalhoInit = null;
    static ModuleMethod space2ReplInit = null;
    static ModuleMethod space2Init = null;
    static ModuleMethod viewHIcoCabecalhoReplInit = null;
    static ModuleMethod viewHIcoCabecalhoInit = null;
    static ModuleMethod space1ReplInit = null;
    static ModuleMethod space1Init = null;
    static ModuleMethod viewHTxtCabecaclhoReplInit = null;
    static ModuleMethod viewHTxtCabecaclhoInit = null;
    static ModuleMethod txtCabecalhoReplInit = null;
    static ModuleMethod txtCabecalhoInit = null;
    static ModuleMethod viewHBtnVoltarReplInit = null;
    static ModuleMethod viewHBtnVoltarInit = null;
    static ModuleMethod btnSalvarReplInit = null;
    static ModuleMethod btnSalvarInit = null;
    static ModuleMethod btnVoltarReplInit = null;
    static ModuleMethod btnVoltarInit = null;
    static ModuleMethod viewHPrincipalReplInit = null;
    static ModuleMethod viewHPrincipalInit = null;
    static ModuleMethod cardPrincipalReplInit = null;
    static ModuleMethod cardPrincipalInit = null;
    static ModuleMethod viewVBoxSenhaReplInit = null;
    static ModuleMethod viewVBoxSenhaInit = null;
    static ModuleMethod txtEntreSenhaReplInit = null;
    static ModuleMethod txtEntreSenhaInit = null;
    static ModuleMethod edtSenhaReplInit = null;
    static ModuleMethod edtSenhaInit = null;
    static ModuleMethod space3ReplInit = null;
    static ModuleMethod space3Init = null;
    static ModuleMethod btnConfirmarReplInit = null;
    static ModuleMethod btnConfirmarInit = null;
    static ModuleMethod dbSalvaDadosReplInit = null;
    static ModuleMethod dbSalvaDadosInit = null;
    /**
     * Symbols for runtime helpers, components, properties, events and coercion types, filled once
     * by the static block. They serve as environment keys and as arguments to the runtime's
     * property and method calls.
     */
    static final SimpleSymbol SYM_LOOKUP_HANDLER;
    static final SimpleSymbol SYM_DISPATCH_GENERIC_EVENT;
    static final SimpleSymbol SYM_DISPATCH_EVENT;
    static final SimpleSymbol SYM_SEND_ERROR;
    static final SimpleSymbol SYM_ADD_TO_FORM_DO_AFTER_CREATION;
    static final SimpleSymbol SYM_ADD_TO_GLOBAL_VARS;
    static final SimpleSymbol SYM_ADD_TO_COMPONENTS;
    static final SimpleSymbol SYM_ADD_TO_EVENTS;
    static final SimpleSymbol SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT;
    static final SimpleSymbol SYM_IS_BOUND_IN_FORM_ENVIRONMENT;
    static final SimpleSymbol SYM_LOOKUP_IN_FORM_ENVIRONMENT;
    static final SimpleSymbol SYM_ADD_TO_FORM_ENVIRONMENT;
    static final SimpleSymbol SYM_ANDROID_LOG_FORM;
    static final SimpleSymbol SYM_GET_SIMPLE_NAME;
    /**
     * Fully qualified class names for component creation, each with a separate REPL copy. In
     * $define the plain copy goes to Invoke.make with the container, so it must name a class whose
     * constructor takes that container.
     */
    static final FString KEY_EVENT1_CLASS;
    static final SimpleSymbol SYM_KEY_EVENT1;
    static final FString KEY_EVENT1_CLASS_REPL;
    static final FString DB_SALVA_DADOS_CLASS;
    static final SimpleSymbol PROP_NAMESPACE;
    static final FString DB_SALVA_DADOS_CLASS_REPL;
    static final FString NOTIFIER1_CLASS;
    static final FString NOTIFIER1_CLASS_REPL;
    static final SimpleSymbol SYM_BTN_CONFIRMAR_CLICK_HANDLER;
    static final SimpleSymbol TYPE_TEXT;
    /**
     * Argument-type lists for runtime primitive calls, with one type symbol per argument in call
     * order. The source positions attached to each pair only annotate the list.
     */
    static final PairWithPosition OPEN_CONFIGURACOES_TYPES;
    static final PairWithPosition CONTAINS_TYPES;
    static final FString BTN_CONFIRMAR_CLASS;
    static final IntNum BTN_CONFIRMAR_BACKGROUND_COLOR;
    static final SimpleSymbol SYM_BTN_CONFIRMAR;
    static final FString BTN_CONFIRMAR_CLASS_REPL;
    static final FString SPACE3_CLASS;
    static final SimpleSymbol SYM_SPACE3;
    static final FString SPACE3_CLASS_REPL;
    static final FString EDT_SENHA_CLASS;
    static final SimpleSymbol PROP_TEXT_ALIGNMENT;
    static final SimpleSymbol PROP_INPUT_TYPE;
    static final FString EDT_SENHA_CLASS_REPL;
    static final FString TXT_ENTRE_SENHA_CLASS;
    static final SimpleSymbol SYM_TXT_ENTRE_SENHA;
    static final FString TXT_ENTRE_SENHA_CLASS_REPL;
    static final FString VIEW_V_BOX_SENHA_CLASS;
    static final IntNum BOX_SENHA_BACKGROUND_COLOR;
    static final SimpleSymbol SYM_VIEW_V_BOX_SENHA;
    static final FString VIEW_V_BOX_SENHA_CLASS_REPL;
    static final FString CARD_PRINCIPAL_CLASS;
    static final IntNum CARD_WIDTH;
    static final IntNum NUM_10;
    static final SimpleSymbol PROP_CORNER_RADIUS;
    static final SimpleSymbol SYM_CARD_PRINCIPAL;
    static final FString CARD_PRINCIPAL_CLASS_REPL;
    static final FString VIEW_H_PRINCIPAL_CLASS;
    static final IntNum PRINCIPAL_WIDTH;
    static final IntNum PRINCIPAL_BACKGROUND_COLOR;
    static final SimpleSymbol SYM_VIEW_H_PRINCIPAL;
    static final FString VIEW_H_PRINCIPAL_CLASS_REPL;
    static final SimpleSymbol EVENT_CLICK;
    static final SimpleSymbol SYM_BTN_VOLTAR_CLICK_HANDLER;
    static final FString BTN_VOLTAR_CLASS;
    static final IntNum FONT_SIZE_16;
    static final IntNum BTN_VOLTAR_BACKGROUND_COLOR;
    static final SimpleSymbol SYM_BTN_VOLTAR;
    static final FString BTN_VOLTAR_CLASS_REPL;
    static final FString BTN_SALVAR_CLASS;
    static final SimpleSymbol PROP_VISIBLE;
    static final IntNum NUM_1;
    static final SimpleSymbol PROP_SHAPE;
    static final IntNum BTN_SALVAR_BACKGROUND_COLOR;
    static final SimpleSymbol SYM_BTN_SALVAR;
    static final FString BTN_SALVAR_CLASS_REPL;
    static final FString VIEW_H_BTN_VOLTAR_CLASS;
    static final IntNum BTN_VOLTAR_BOX_BACKGROUND_COLOR;
    static final SimpleSymbol SYM_VIEW_H_BTN_VOLTAR;
    static final FString VIEW_H_BTN_VOLTAR_CLASS_REPL;
    static final FString TXT_CABECALHO_CLASS;
    static final SimpleSymbol PROP_TEXT;
    static final IntNum CABECALHO_FONT_SIZE;
    static final SimpleSymbol PROP_FONT_SIZE;
    static final SimpleSymbol PROP_FONT_BOLD;
    static final SimpleSymbol SYM_TXT_CABECALHO;
    static final FString TXT_CABECALHO_CLASS_REPL;
    static final FString VIEW_H_TXT_CABECACLHO_CLASS;
    static final IntNum FILL_PARENT;
    static final SimpleSymbol SYM_VIEW_H_TXT_CABECACLHO;
    static final FString VIEW_H_TXT_CABECACLHO_CLASS_REPL;
    static final FString SPACE1_CLASS;
    static final IntNum SPACE1_WIDTH;
    static final SimpleSymbol SYM_SPACE1;
    static final FString SPACE1_CLASS_REPL;
    static final FString VIEW_H_ICO_CABECALHO_CLASS;
    static final SimpleSymbol PROP_IMAGE;
    static final IntNum ICO_CABECALHO_SIZE;
    static final SimpleSymbol SYM_VIEW_H_ICO_CABECALHO;
    static final FString VIEW_H_ICO_CABECALHO_CLASS_REPL;
    static final FString SPACE2_CLASS;
    static final IntNum SPACE2_WIDTH;
    static final SimpleSymbol SYM_SPACE2;
    static final FString SPACE2_CLASS_REPL;
    static final FString VIEW_H_CABECALHO_CLASS;
    static final IntNum CABECALHO_WIDTH;
    static final SimpleSymbol PROP_WIDTH;
    static final IntNum CABECALHO_HEIGHT;
    static final IntNum CABECALHO_BACKGROUND_COLOR;
    static final SimpleSymbol SYM_VIEW_H_CABECALHO;
    static final FString VIEW_H_CABECALHO_CLASS_REPL;
    static final FString VIEW_CONTROLE_GET_KEY_CLASS;
    static final SimpleSymbol PROP_HEIGHT;
    static final SimpleSymbol SYM_VIEW_CONTROLE_GET_KEY;
    static final FString VIEW_CONTROLE_GET_KEY_CLASS_REPL;
    static final SimpleSymbol EVENT_INITIALIZE;
    static final SimpleSymbol SYM_INITIALIZE_HANDLER;
    static final SimpleSymbol METHOD_REQUEST_FOCUS;
    static final SimpleSymbol SYM_EDT_SENHA;
    static final PairWithPosition GET_VALUE_TYPES;
    static final SimpleSymbol METHOD_GET_VALUE;
    static final SimpleSymbol SYM_DB_SALVA_DADOS;
    static final SimpleSymbol METHOD_DISMISS_PROGRESS_DIALOG;
    static final SimpleSymbol EVENT_BACK_PRESSED;
    static final SimpleSymbol SYM_BACK_PRESSED_HANDLER;
    static final SimpleSymbol PROP_TITLE_VISIBLE;
    static final SimpleSymbol PROP_TITLE;
    static final SimpleSymbol PROP_SPLASH_ICON;
    static final SimpleSymbol PROP_SHOW_STATUS_BAR;
    static final SimpleSymbol PROP_SHOW_OPTIONS_MENU;
    static final SimpleSymbol PROP_SCREEN_ORIENTATION;
    static final SimpleSymbol PROP_RECEIVE_SHARED_TEXT;
    static final SimpleSymbol PROP_OPEN_SCREEN_ANIMATION;
    static final IntNum MIN_SDK_VERSION;
    static final SimpleSymbol PROP_MIN_SDK;
    static final SimpleSymbol PROP_CLOSE_SCREEN_ANIMATION;
    static final IntNum FORM_BACKGROUND_COLOR;
    static final SimpleSymbol PROP_APP_NAME;
    static final SimpleSymbol PROP_APP_ID;
    static final IntNum NUM_2;
    static final SimpleSymbol PROP_ALIGN_VERTICAL;
    static final IntNum NUM_3;
    static final SimpleSymbol PROP_ALIGN_HORIZONTAL;
    static final PairWithPosition OPEN_PRINCIPAL_TYPES;
    static final PairWithPosition OPEN_PRINCIPAL_TYPES_REPL;
    static final SimpleSymbol PROC_VOLTAR;
    static final PairWithPosition SHOW_ALERT_TYPES;
    static final PairWithPosition SHOW_ALERT_TYPES_REPL;
    static final SimpleSymbol SYM_MSG;
    static final SimpleSymbol METHOD_SHOW_ALERT;
    static final IntNum NOTIFIER_TEXT_COLOR;
    static final SimpleSymbol PROP_TEXT_COLOR;
    static final SimpleSymbol TYPE_NUMBER;
    static final IntNum NOTIFIER_BACKGROUND_COLOR;
    static final SimpleSymbol PROP_BACKGROUND_COLOR;
    static final SimpleSymbol TYPE_BOOLEAN;
    static final SimpleSymbol PROP_USE_BACKGROUND_COLOR;
    static final SimpleSymbol SYM_NOTIFIER1;
    static final SimpleSymbol PROC_EXIBIR_INFORMACAO;
    static final SimpleSymbol GLOBAL_SENHA_SISTEMA;
    static final SimpleSymbol SYM_THE_NULL_VALUE;
    static final SimpleSymbol SYM_GET_MESSAGE;
    static final SimpleSymbol FORM_NAME;
    /**
     * Debug flag, set to false on every run(CallContext).
     */
    public Boolean $Stdebug$Mnform$St;
    /**
     * Component fields, each named exactly like its component symbol. $define writes them by name
     * through SlotSet and reads them back through SlotGet, so a field and its symbol must be
     * renamed together. run(CallContext) nulls each one before queuing it.
     */
    public Button Btn_confirmar;
    public Button Btn_salvar;
    public Button Btn_voltar;
    public MakeroidCardView Card_principal;
    public TinyDB DB_salva_dados;
    public TextBox Edt_senha;
    public KeyEvent KeyEvent1;
    public Notifier Notifier1;
    public SpaceView Space1;
    public SpaceView Space2;
    public SpaceView Space3;
    public Label Txt_cabecalho;
    public Label Txt_entre_senha;
    public HorizontalArrangement View_controle_get_key;
    public HorizontalArrangement View_h_btn_voltar;
    public HorizontalArrangement View_h_cabecalho;
    public HorizontalArrangement View_h_ico_cabecalho;
    public HorizontalArrangement View_h_principal;
    public HorizontalArrangement View_h_txt_cabecaclho;
    public VerticalArrangement View_v_box_senha;
    /**
     * Queue of (container type name initializer) lists. addToComponents builds it newest-first,
     * and $define reverses it into declaration order.
     */
    public LList components$Mnto$Mncreate;
    /**
     * Queue of (component . event) pairs, built newest-first. $define walks it as stored and
     * registers each pair with the event dispatcher.
     */
    public LList events$Mnto$Mnregister;
    /**
     * Thunks or promises that $define forces after global variables exist and before component
     * initializers run. On the queued path it holds only the form-properties promise.
     */
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * Map from symbol to value, named after the form, holding the form itself, every component and
     * the event handlers. dispatchEvent, lookupHandler and the creation loop in $define read it.
     */
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    /**
     * Second map, named with a -global-vars suffix, into which $define stores the evaluated value
     * of each queued global variable.
     */
    public Environment global$Mnvar$Mnenvironment;
    /**
     * Queue of (name initializer) lists for global variables. $define reverses it, so initializers
     * run in the order they were recorded.
     */
    public LList global$Mnvars$Mnto$Mncreate;
    /**
     * Procedure wrappers around this class's helpers and event handlers. The four handler wrappers
     * are bound in the form environment under their component$event symbols, which is how
     * dispatchEvent reaches them.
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
    public final ModuleMethod SenhaConfiguracoes$BackPressed;
    public final ModuleMethod SenhaConfiguracoes$Initialize;
    public final ModuleMethod Btn_voltar$Click;
    public final ModuleMethod Btn_confirmar$Click;

    static {
        // Any failure while building the constants is rethrown unchanged through rethrow$.
        try {
            // readResolve returns the interned symbol for the name. As a result, a symbol built
            // here is the same object the runtime gets for that name, which keeps the environment
            // keys consistent.
            SYM_LOOKUP_HANDLER = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
            SYM_DISPATCH_GENERIC_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
            SYM_DISPATCH_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
            SYM_SEND_ERROR = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
            SYM_ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            SYM_ADD_TO_GLOBAL_VARS = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
            SYM_ADD_TO_COMPONENTS = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
            SYM_ADD_TO_EVENTS = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
            SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
            SYM_IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
            SYM_LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
            SYM_ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
            SYM_ANDROID_LOG_FORM = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
            SYM_GET_SIMPLE_NAME = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
            KEY_EVENT1_CLASS = new FString("cn.brisaria.KeyEvent.KeyEvent");
            SYM_KEY_EVENT1 = (SimpleSymbol) new SimpleSymbol("KeyEvent1").readResolve();
            KEY_EVENT1_CLASS_REPL = new FString("cn.brisaria.KeyEvent.KeyEvent");
            DB_SALVA_DADOS_CLASS = new FString("com.google.appinventor.components.runtime.TinyDB");
            PROP_NAMESPACE = (SimpleSymbol) new SimpleSymbol("Namespace").readResolve();
            DB_SALVA_DADOS_CLASS_REPL = new FString("com.google.appinventor.components.runtime.TinyDB");
            NOTIFIER1_CLASS = new FString("com.google.appinventor.components.runtime.Notifier");
            NOTIFIER1_CLASS_REPL = new FString("com.google.appinventor.components.runtime.Notifier");
            SYM_BTN_CONFIRMAR_CLICK_HANDLER = (SimpleSymbol) new SimpleSymbol("Btn_confirmar$Click").readResolve();
            TYPE_TEXT = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            // Type list for opening the Configuracoes screen: one text argument, the screen name.
            OPEN_CONFIGURACOES_TYPES = PairWithPosition.make(TYPE_TEXT, LList.Empty,
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampleuser/tk_music_android_138/SenhaConfiguracoes.yail",
                    917741);
            // Two text types, one for each string handed to the contains primitive in
            // Btn_confirmar$Click.
            CONTAINS_TYPES = PairWithPosition.make(TYPE_TEXT,
                    PairWithPosition.make(TYPE_TEXT, LList.Empty,
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampleuser/tk_music_android_138/SenhaConfiguracoes.yail",
                    917635),
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampleuser/tk_music_android_138/SenhaConfiguracoes.yail",
                    917629);
            BTN_CONFIRMAR_CLASS = new FString("com.google.appinventor.components.runtime.Button");
            // Colors built from two words with a zero upper word hold the unsigned ARGB value
            int[] confirmarColorWords = new int[2];
            confirmarColorWords[0] = -11751600;
            // IntNum reads the word array least-significant word first. A low word of -1 with a
            // high word of 0 therefore gives 4294967295 instead of -1, and every negative low word
            // here turns positive the same way.
            BTN_CONFIRMAR_BACKGROUND_COLOR = IntNum.make(confirmarColorWords);
            SYM_BTN_CONFIRMAR = (SimpleSymbol) new SimpleSymbol("Btn_confirmar").readResolve();
            BTN_CONFIRMAR_CLASS_REPL = new FString("com.google.appinventor.components.runtime.Button");
            SPACE3_CLASS = new FString("com.google.appinventor.components.runtime.SpaceView");
            SYM_SPACE3 = (SimpleSymbol) new SimpleSymbol("Space3").readResolve();
            SPACE3_CLASS_REPL = new FString("com.google.appinventor.components.runtime.SpaceView");
            EDT_SENHA_CLASS = new FString("com.google.appinventor.components.runtime.TextBox");
            PROP_TEXT_ALIGNMENT = (SimpleSymbol) new SimpleSymbol("TextAlignment").readResolve();
            PROP_INPUT_TYPE = (SimpleSymbol) new SimpleSymbol("InputType").readResolve();
            EDT_SENHA_CLASS_REPL = new FString("com.google.appinventor.components.runtime.TextBox");
            TXT_ENTRE_SENHA_CLASS = new FString("com.google.appinventor.components.runtime.Label");
            SYM_TXT_ENTRE_SENHA = (SimpleSymbol) new SimpleSymbol("Txt_entre_senha").readResolve();
            TXT_ENTRE_SENHA_CLASS_REPL = new FString("com.google.appinventor.components.runtime.Label");
            VIEW_V_BOX_SENHA_CLASS = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
            // A single-int make keeps the value as written; no second word is needed because the
            // number is already positive.
            BOX_SENHA_BACKGROUND_COLOR = IntNum.make(16777215);
            SYM_VIEW_V_BOX_SENHA = (SimpleSymbol) new SimpleSymbol("View_v_box_senha").readResolve();
            VIEW_V_BOX_SENHA_CLASS_REPL = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
            CARD_PRINCIPAL_CLASS = new FString("com.google.appinventor.components.runtime.MakeroidCardView");
            CARD_WIDTH = IntNum.make(300);
            NUM_10 = IntNum.make(10);
            PROP_CORNER_RADIUS = (SimpleSymbol) new SimpleSymbol("CornerRadius").readResolve();
            SYM_CARD_PRINCIPAL = (SimpleSymbol) new SimpleSymbol("Card_principal").readResolve();
            CARD_PRINCIPAL_CLASS_REPL = new FString("com.google.appinventor.components.runtime.MakeroidCardView");
            VIEW_H_PRINCIPAL_CLASS = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            PRINCIPAL_WIDTH = IntNum.make(-1098);
            int[] principalColorWords = new int[2];
            principalColorWords[0] = -81913;
            PRINCIPAL_BACKGROUND_COLOR = IntNum.make(principalColorWords);
            SYM_VIEW_H_PRINCIPAL = (SimpleSymbol) new SimpleSymbol("View_h_principal").readResolve();
            VIEW_H_PRINCIPAL_CLASS_REPL = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            EVENT_CLICK = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
            SYM_BTN_VOLTAR_CLICK_HANDLER = (SimpleSymbol) new SimpleSymbol("Btn_voltar$Click").readResolve();
            BTN_VOLTAR_CLASS = new FString("com.google.appinventor.components.runtime.Button");
            FONT_SIZE_16 = IntNum.make(16);
            int[] voltarColorWords = new int[2];
            voltarColorWords[0] = -12627531;
            BTN_VOLTAR_BACKGROUND_COLOR = IntNum.make(voltarColorWords);
            SYM_BTN_VOLTAR = (SimpleSymbol) new SimpleSymbol("Btn_voltar").readResolve();
            BTN_VOLTAR_CLASS_REPL = new FString("com.google.appinventor.components.runtime.Button");
            BTN_SALVAR_CLASS = new FString("com.google.appinventor.components.runtime.Button");
            PROP_VISIBLE = (SimpleSymbol) new SimpleSymbol("Visible").readResolve();
            NUM_1 = IntNum.make(1);
            PROP_SHAPE = (SimpleSymbol) new SimpleSymbol("Shape").readResolve();
            int[] salvarColorWords = new int[2];
            salvarColorWords[0] = -32222956;
            BTN_SALVAR_BACKGROUND_COLOR = IntNum.make(salvarColorWords);
            SYM_BTN_SALVAR = (SimpleSymbol) new SimpleSymbol("Btn_salvar").readResolve();
            BTN_SALVAR_CLASS_REPL = new FString("com.google.appinventor.components.runtime.Button");
            VIEW_H_BTN_VOLTAR_CLASS = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            BTN_VOLTAR_BOX_BACKGROUND_COLOR = IntNum.make(16777215);
            SYM_VIEW_H_BTN_VOLTAR = (SimpleSymbol) new SimpleSymbol("View_h_btn_voltar").readResolve();
            VIEW_H_BTN_VOLTAR_CLASS_REPL = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            TXT_CABECALHO_CLASS = new FString("com.google.appinventor.components.runtime.Label");
            PROP_TEXT = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
            CABECALHO_FONT_SIZE = IntNum.make(18);
            PROP_FONT_SIZE = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
            PROP_FONT_BOLD = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
            SYM_TXT_CABECALHO = (SimpleSymbol) new SimpleSymbol("Txt_cabecalho").readResolve();
            TXT_CABECALHO_CLASS_REPL = new FString("com.google.appinventor.components.runtime.Label");
            VIEW_H_TXT_CABECACLHO_CLASS = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            // The same value serves as a width or height for every component that should fill its
            // parent.
            FILL_PARENT = IntNum.make(-2);
            SYM_VIEW_H_TXT_CABECACLHO = (SimpleSymbol) new SimpleSymbol("View_h_txt_cabecaclho").readResolve();
            VIEW_H_TXT_CABECACLHO_CLASS_REPL = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            SPACE1_CLASS = new FString("com.google.appinventor.components.runtime.SpaceView");
            SPACE1_WIDTH = IntNum.make(15);
            SYM_SPACE1 = (SimpleSymbol) new SimpleSymbol("Space1").readResolve();
            SPACE1_CLASS_REPL = new FString("com.google.appinventor.components.runtime.SpaceView");
            VIEW_H_ICO_CABECALHO_CLASS = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            PROP_IMAGE = (SimpleSymbol) new SimpleSymbol("Image").readResolve();
            ICO_CABECALHO_SIZE = IntNum.make(45);
            SYM_VIEW_H_ICO_CABECALHO = (SimpleSymbol) new SimpleSymbol("View_h_ico_cabecalho").readResolve();
            VIEW_H_ICO_CABECALHO_CLASS_REPL = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            SPACE2_CLASS = new FString("com.google.appinventor.components.runtime.SpaceView");
            SPACE2_WIDTH = IntNum.make(5);
            SYM_SPACE2 = (SimpleSymbol) new SimpleSymbol("Space2").readResolve();
            SPACE2_CLASS_REPL = new FString("com.google.appinventor.components.runtime.SpaceView");
            VIEW_H_CABECALHO_CLASS = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            CABECALHO_WIDTH = IntNum.make(-1098);
            PROP_WIDTH = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
            CABECALHO_HEIGHT = IntNum.make(50);
            int[] cabecalhoColorWords = new int[2];
            cabecalhoColorWords[0] = -108766;
            CABECALHO_BACKGROUND_COLOR = IntNum.make(cabecalhoColorWords);
            SYM_VIEW_H_CABECALHO = (SimpleSymbol) new SimpleSymbol("View_h_cabecalho").readResolve();
            VIEW_H_CABECALHO_CLASS_REPL = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            VIEW_CONTROLE_GET_KEY_CLASS = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            PROP_HEIGHT = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
            SYM_VIEW_CONTROLE_GET_KEY = (SimpleSymbol) new SimpleSymbol("View_controle_get_key").readResolve();
            VIEW_CONTROLE_GET_KEY_CLASS_REPL = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            EVENT_INITIALIZE = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
            SYM_INITIALIZE_HANDLER = (SimpleSymbol) new SimpleSymbol("SenhaConfiguracoes$Initialize").readResolve();
            METHOD_REQUEST_FOCUS = (SimpleSymbol) new SimpleSymbol("RequestFocus").readResolve();
            SYM_EDT_SENHA = (SimpleSymbol) new SimpleSymbol("Edt_senha").readResolve();
            // Types for TinyDB.GetValue: the tag is coerced to text, while the default value is
            // passed as is.
            GET_VALUE_TYPES = PairWithPosition.make(TYPE_TEXT,
                    PairWithPosition.make((SimpleSymbol) new SimpleSymbol("any").readResolve(), LList.Empty,
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampleuser/tk_music_android_138/SenhaConfiguracoes.yail",
                    135399),
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampleuser/tk_music_android_138/SenhaConfiguracoes.yail",
                    135393);
            METHOD_GET_VALUE = (SimpleSymbol) new SimpleSymbol("GetValue").readResolve();
            SYM_DB_SALVA_DADOS = (SimpleSymbol) new SimpleSymbol("DB_salva_dados").readResolve();
            METHOD_DISMISS_PROGRESS_DIALOG = (SimpleSymbol) new SimpleSymbol("DismissProgressDialog").readResolve();
            EVENT_BACK_PRESSED = (SimpleSymbol) new SimpleSymbol("BackPressed").readResolve();
            SYM_BACK_PRESSED_HANDLER = (SimpleSymbol) new SimpleSymbol("SenhaConfiguracoes$BackPressed").readResolve();
            PROP_TITLE_VISIBLE = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
            PROP_TITLE = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            PROP_SPLASH_ICON = (SimpleSymbol) new SimpleSymbol("SplashIcon").readResolve();
            PROP_SHOW_STATUS_BAR = (SimpleSymbol) new SimpleSymbol("ShowStatusBar").readResolve();
            PROP_SHOW_OPTIONS_MENU = (SimpleSymbol) new SimpleSymbol("ShowOptionsMenu").readResolve();
            PROP_SCREEN_ORIENTATION = (SimpleSymbol) new SimpleSymbol("ScreenOrientation").readResolve();
            PROP_RECEIVE_SHARED_TEXT = (SimpleSymbol) new SimpleSymbol("ReceiveSharedText").readResolve();
            PROP_OPEN_SCREEN_ANIMATION = (SimpleSymbol) new SimpleSymbol("OpenScreenAnimation").readResolve();
            MIN_SDK_VERSION = IntNum.make(24);
            PROP_MIN_SDK = (SimpleSymbol) new SimpleSymbol("MinSdk").readResolve();
            PROP_CLOSE_SCREEN_ANIMATION = (SimpleSymbol) new SimpleSymbol("CloseScreenAnimation").readResolve();
            int[] formColorWords = new int[2];
            formColorWords[0] = -16777216;
            FORM_BACKGROUND_COLOR = IntNum.make(formColorWords);
            PROP_APP_NAME = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
            PROP_APP_ID = (SimpleSymbol) new SimpleSymbol("AppId").readResolve();
            NUM_2 = IntNum.make(2);
            PROP_ALIGN_VERTICAL = (SimpleSymbol) new SimpleSymbol("AlignVertical").readResolve();
            NUM_3 = IntNum.make(3);
            PROP_ALIGN_HORIZONTAL = (SimpleSymbol) new SimpleSymbol("AlignHorizontal").readResolve();
            // Identical one-text-argument lists, one for the REPL body of p$Voltar and one for the
            // queued body.
            OPEN_PRINCIPAL_TYPES = PairWithPosition.make(TYPE_TEXT, LList.Empty,
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampleuser/tk_music_android_138/SenhaConfiguracoes.yail",
                    41054);
            OPEN_PRINCIPAL_TYPES_REPL = PairWithPosition.make(TYPE_TEXT, LList.Empty,
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampleuser/tk_music_android_138/SenhaConfiguracoes.yail",
                    41054);
            PROC_VOLTAR = (SimpleSymbol) new SimpleSymbol("p$Voltar").readResolve();
            SHOW_ALERT_TYPES = PairWithPosition.make(TYPE_TEXT, LList.Empty,
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampleuser/tk_music_android_138/SenhaConfiguracoes.yail",
                    37191);
            SHOW_ALERT_TYPES_REPL = PairWithPosition.make(TYPE_TEXT, LList.Empty,
                    "/tmp/1761581298482_8941379471157236736-0/youngandroidproject/../src/io/zaldatec/exampleuser/tk_music_android_138/SenhaConfiguracoes.yail",
                    37191);
            SYM_MSG = (SimpleSymbol) new SimpleSymbol("$msg").readResolve();
            METHOD_SHOW_ALERT = (SimpleSymbol) new SimpleSymbol("ShowAlert").readResolve();
            NOTIFIER_TEXT_COLOR = IntNum.make(-16777114);
            PROP_TEXT_COLOR = (SimpleSymbol) new SimpleSymbol("TextColor").readResolve();
            TYPE_NUMBER = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            NOTIFIER_BACKGROUND_COLOR = IntNum.make(-3368653);
            PROP_BACKGROUND_COLOR = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
            TYPE_BOOLEAN = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            PROP_USE_BACKGROUND_COLOR = (SimpleSymbol) new SimpleSymbol("UseBackgroundColor").readResolve();
            SYM_NOTIFIER1 = (SimpleSymbol) new SimpleSymbol("Notifier1").readResolve();
            PROC_EXIBIR_INFORMACAO = (SimpleSymbol) new SimpleSymbol("p$ExibirInformacao").readResolve();
            // Global variable names carry the g$ prefix and procedure globals the p$ prefix.
            // Handlers look them up by these exact symbols.
            GLOBAL_SENHA_SISTEMA = (SimpleSymbol) new SimpleSymbol("g$senhaSistema").readResolve();
            // Global that $define adds after run(CallContext) has filled the global queue, so
            // after reversal it is defined last.
            SYM_THE_NULL_VALUE = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            SYM_GET_MESSAGE = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            FORM_NAME = (SimpleSymbol) new SimpleSymbol("SenhaConfiguracoes").readResolve();
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Creates one ModuleMethod per helper, initializer and handler. Each one calls back into the
     * frame with its selector number, and the frame picks the body by that number, so numbers must
     * stay unique and match the frame.
     */
    public SenhaConfiguracoes() {
        // Records this instance in Kawa's module registry before any procedure is built.
        ModuleInfo.register(this);
        // The frame holds the method bodies; $main points it back at this form so instance
        // handlers can reach the fields.
        SenhaConfiguracoes$frame frame = new SenhaConfiguracoes$frame();
        frame.$main = this;
        // The last argument packs the arity as min | max << 12. 4097 is exactly one argument, 8194
        // two, 16388 four and 0 none.
        get$Mnsimple$Mnname = new ModuleMethod(frame, 1, SYM_GET_SIMPLE_NAME, 4097);
        android$Mnlog$Mnform = new ModuleMethod(frame, 2, SYM_ANDROID_LOG_FORM, 4097);
        add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 3, SYM_ADD_TO_FORM_ENVIRONMENT, 8194);
        // 8193 is a minimum of one and a maximum of two arguments, matching the two
        // lookupInFormEnvironment overloads.
        lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 4, SYM_LOOKUP_IN_FORM_ENVIRONMENT, 8193);
        is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 6, SYM_IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
        add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 7, SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
        add$Mnto$Mnevents = new ModuleMethod(frame, 8, SYM_ADD_TO_EVENTS, 8194);
        add$Mnto$Mncomponents = new ModuleMethod(frame, 9, SYM_ADD_TO_COMPONENTS, 16388);
        add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 10, SYM_ADD_TO_GLOBAL_VARS, 8194);
        add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 11, SYM_ADD_TO_FORM_DO_AFTER_CREATION, 4097);
        send$Mnerror = new ModuleMethod(frame, 12, SYM_SEND_ERROR, 4097);
        process$Mnexception = new ModuleMethod(frame, 13, "process-exception", 4097);
        dispatchEvent = new ModuleMethod(frame, 14, SYM_DISPATCH_EVENT, 16388);
        dispatchGenericEvent = new ModuleMethod(frame, 15, SYM_DISPATCH_GENERIC_EVENT, 16388);
        lookup$Mnhandler = new ModuleMethod(frame, 16, SYM_LOOKUP_HANDLER, 8194);
        // Unnamed procedures like this one are only used as values, such as initializers. The
        // source-location property merely annotates it.
        ModuleMethod nullValueMethod = new ModuleMethod(frame, 17, null, 0);
        nullValueMethod.setProperty("source-location", "/tmp/runtime6400277697899048510.scm:624");
        nullValueInit = nullValueMethod;
        $define = new ModuleMethod(frame, 18, "$define", 0);
        senhaSistemaInit = new ModuleMethod(frame, 19, null, 0);
        exibirInformacaoReplProc = new ModuleMethod(frame, 20, null, 4097);
        exibirInformacaoProc = new ModuleMethod(frame, 21, null, 4097);
        exibirInformacaoInit = new ModuleMethod(frame, 22, null, 0);
        voltarReplProc = new ModuleMethod(frame, 23, null, 0);
        voltarProc = new ModuleMethod(frame, 24, null, 0);
        voltarInit = new ModuleMethod(frame, 25, null, 0);
        formPropertiesInit = new ModuleMethod(frame, 26, null, 0);
        // Handler procedures are named with the same symbol under which run(CallContext) binds
        // them, e.g. SenhaConfiguracoes$BackPressed.
        SenhaConfiguracoes$BackPressed = new ModuleMethod(frame, 27, SYM_BACK_PRESSED_HANDLER, 0);
        SenhaConfiguracoes$Initialize = new ModuleMethod(frame, 28, SYM_INITIALIZE_HANDLER, 0);
        viewControleGetKeyReplInit = new ModuleMethod(frame, 29, null, 0);
        viewControleGetKeyInit = new ModuleMethod(frame, 30, null, 0);
        viewHCabecalhoReplInit = new ModuleMethod(frame, 31, null, 0);
        viewHCabecalhoInit = new ModuleMethod(frame, 32, null, 0);
        space2ReplInit = new ModuleMethod(frame, 33, null, 0);
        space2Init = new ModuleMethod(frame, 34, null, 0);
        viewHIcoCabecalhoReplInit = new ModuleMethod(frame, 35, null, 0);
        viewHIcoCabecalhoInit = new ModuleMethod(frame, 36, null, 0);
        space1ReplInit = new ModuleMethod(frame, 37, null, 0);
        space1Init = new ModuleMethod(frame, 38, null, 0);
        viewHTxtCabecaclhoReplInit = new ModuleMethod(frame, 39, null, 0);
        viewHTxtCabecaclhoInit = new ModuleMethod(frame, 40, null, 0);
        txtCabecalhoReplInit = new ModuleMethod(frame, 41, null, 0);
        txtCabecalhoInit = new ModuleMethod(frame, 42, null, 0);
        viewHBtnVoltarReplInit = new ModuleMethod(frame, 43, null, 0);
        viewHBtnVoltarInit = new ModuleMethod(frame, 44, null, 0);
        btnSalvarReplInit = new ModuleMethod(frame, 45, null, 0);
        btnSalvarInit = new ModuleMethod(frame, 46, null, 0);
        btnVoltarReplInit = new ModuleMethod(frame, 47, null, 0);
        btnVoltarInit = new ModuleMethod(frame, 48, null, 0);
        Btn_voltar$Click = new ModuleMethod(frame, 49, SYM_BTN_VOLTAR_CLICK_HANDLER, 0);
        viewHPrincipalReplInit = new ModuleMethod(frame, 50, null, 0);
        viewHPrincipalInit = new ModuleMethod(frame, 51, null, 0);
        cardPrincipalReplInit = new ModuleMethod(frame, 52, null, 0);
        cardPrincipalInit = new ModuleMethod(frame, 53, null, 0);
        viewVBoxSenhaReplInit = new ModuleMethod(frame, 54, null, 0);
        viewVBoxSenhaInit = new ModuleMethod(frame, 55, null, 0);
        txtEntreSenhaReplInit = new ModuleMethod(frame, 56, null, 0);
        txtEntreSenhaInit = new ModuleMethod(frame, 57, null, 0);
        edtSenhaReplInit = new ModuleMethod(frame, 58, null, 0);
        edtSenhaInit = new ModuleMethod(frame, 59, null, 0);
        space3ReplInit = new ModuleMethod(frame, 60, null, 0);
        space3Init = new ModuleMethod(frame, 61, null, 0);
        btnConfirmarReplInit = new ModuleMethod(frame, 62, null, 0);
        btnConfirmarInit = new ModuleMethod(frame, 63, null, 0);
        Btn_confirmar$Click = new ModuleMethod(frame, 64, SYM_BTN_CONFIRMAR_CLICK_HANDLER, 0);
        dbSalvaDadosReplInit = new ModuleMethod(frame, 65, null, 0);
        dbSalvaDadosInit = new ModuleMethod(frame, 66, null, 0);
    }

    static Object nullValue() {
        return null;
    }

    /**
     * Returns the unqualified class name, e.g. Button for a Button component, from which
     * dispatchGenericEvent builds generic handler names. getClass is called directly, so a null
     * value throws.
     */
    public String getSimpleName(Object value) {
        return value.getClass().getSimpleName();
    }

    /**
     * Does nothing, so every log call in this class discards its message. The callers still build
     * their formatted strings before calling it.
     */
    public void androidLogForm(Object message) {
    }

    /**
     * Replaces any earlier value for the same symbol. Needs form$Mnenvironment, which
     * run(CallContext) creates; before that the put throws.
     */
    public void addToFormEnvironment(Symbol symbol, Object value) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, this.form$Mnenvironment, value));
        this.form$Mnenvironment.put(symbol, value);
    }

    /**
     * Returns defaultValue when the environment is missing or the symbol is unbound, so callers
     * can test for absence without an exception. A bound symbol whose value equals the default
     * looks the same as an unbound one.
     */
    public Object lookupInFormEnvironment(Symbol symbol, Object defaultValue) {
        Environment environment = this.form$Mnenvironment;
        boolean hasEnvironment = environment != null;
        // With no environment the condition short-circuits to false, so the missing map is never
        // touched.
        return (hasEnvironment ? environment.isBound(symbol) : hasEnvironment) ? this.form$Mnenvironment.get(symbol) : defaultValue;
    }

    /**
     * The default is Boolean.FALSE, which dispatchGenericEvent treats as no handler found.
     */
    public Object lookupInFormEnvironment(Symbol symbol) {
        return lookupInFormEnvironment(symbol, Boolean.FALSE);
    }

    /**
     * Unlike lookupInFormEnvironment, this does not guard against a missing environment. Call it
     * only after run(CallContext) has made one.
     */
    public boolean isBoundInFormEnvironment(Symbol symbol) {
        return this.form$Mnenvironment.isBound(symbol);
    }

    /**
     * Same as addToFormEnvironment but writes to the global-variable map; a later put for a name
     * replaces the earlier value.
     */
    public void addToGlobalVarEnvironment(Symbol symbol, Object value) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, this.global$Mnvar$Mnenvironment, value));
        this.global$Mnvar$Mnenvironment.put(symbol, value);
    }

    /**
     * Prepends, so adding A then B gives ((B ...) (A ...)). Duplicates are kept as separate
     * entries.
     */
    public void addToEvents(Object componentName, Object eventName) {
        this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
    }

    /**
     * Prepends a four-element list. $define reverses the queue, so components are created in call
     * order, and that order must place each container before the components inside it.
     */
    public void addToComponents(Object containerName, Object componentType, Object componentName, Object initializer) {
        this.components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initializer), this.components$Mnto$Mncreate);
    }

    /**
     * Prepends (name initializer). The initializer is only called later, in $define.
     */
    public void addToGlobalVars(Object name, Object initializer) {
        this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(name, initializer), this.global$Mnvars$Mnto$Mncreate);
    }

    /**
     * Prepends a thunk or promise. $define reverses the list and forces each entry.
     */
    public void addToFormDoAfterCreation(Object thunk) {
        this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
    }

    /**
     * Hands RetValManager the error's string form; a null error is passed on as null.
     */
    public void sendError(Object error) {
        RetValManager.sendError(error == null ? null : error.toString());
    }

    /**
     * Builds a message: toString for a java.lang.Error, otherwise the exception's getMessage
     * result. It shows the message through RuntimeErrorAlert, titled with the YailRuntimeError
     * type when there is one or else Runtime Error, with an End Application button. Any failure
     * inside is rethrown unchanged.
     */
    public Object processException(Object exception) {
        try {
            Procedure applyToArgs = Scheme.applyToArgs;
            String message;
            if (exception instanceof Error) {
                message = exception.toString();
            } else {
                // GetNamedPart resolves getMessage on the exception and applyToArgs calls it with
                // no arguments. A null message stays null.
                Object result = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, SYM_GET_MESSAGE));
                message = result == null ? null : result.toString();
            }
            RuntimeErrorAlert.alert(this, false, message,
                    exception instanceof YailRuntimeError ? ((YailRuntimeError) exception).getErrorType() : "Runtime Error",
                    "End Application");
            return applyToArgs.apply1(Values.empty);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
        boolean handled = false;
        if (isBoundInFormEnvironment(componentSymbol)) {
            if (lookupInFormEnvironment(componentSymbol) == component) {
                // Resolves the full event name, e.g. component Btn_voltar and event Click, to the
                // handler bound under Btn_voltar$Click in run(CallContext).
                Object handler = lookupHandler(componentName, eventName);
                try {
                    // The event arguments become a Scheme list applied as the handler's
                    // parameters; the handlers bound here take none.
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                    // Set only after apply returns. A StopBlocksExecution from the handler is
                    // swallowed and leaves the result false.
                    handled = true;
                } catch (StopBlocksExecution stop) {
                } catch (PermissionException permissionException) {
                    permissionException.printStackTrace();
                    boolean isThisForm = this == component;
                    // True only when this form is the component and the event is PermissionNeeded.
                    // That case goes to processException; every other permission failure calls
                    // PermissionDenied with the permission that was needed.
                    if (isThisForm ? IsEqual.apply(eventName, "PermissionNeeded") : isThisForm) {
                        processException(permissionException);
                    } else {
                        PermissionDenied(component, eventName, permissionException.getPermissionNeeded());
                    }
                } catch (Throwable th) {
                    // Any other failure is logged, printed and shown through processException, and
                    // the method still returns false.
                    androidLogForm(th.getMessage());
                    th.printStackTrace();
                    processException(th);
                }
            }
        } else {
            EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
        }
        return handled;
    }

    @Override
    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
        Object handler = lookupInFormEnvironment(misc.string$To$Symbol(strings.stringAppend("any$", getSimpleName(component),
                "$", eventName)));
        if (handler != Boolean.FALSE) {
            try {
                Scheme.apply.apply2(handler,
                        lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
            } catch (StopBlocksExecution stop) {
            } catch (PermissionException permissionException) {
                permissionException.printStackTrace();
                boolean isThisForm = this == component;
                // Same permission routing as in dispatchEvent: PermissionNeeded failures on the
                // form itself are reported, and the rest go to PermissionDenied.
                if (isThisForm ? IsEqual.apply(eventName, "PermissionNeeded") : isThisForm) {
                    processException(permissionException);
                } else {
                    PermissionDenied(component, eventName, permissionException.getPermissionNeeded());
                }
            } catch (Throwable th) {
                androidLogForm(th.getMessage());
                th.printStackTrace();
                processException(th);
            }
        }
    }

    /**
     * Converts both names to strings, keeping null as null, and lets EventDispatcher build the
     * full event name. It then looks that name up, yielding FALSE when no handler is bound.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null
                : componentName.toString(), eventName != null ? eventName.toString() : null)));
    }

    @Override
    public void $define() {
        try {
            // Scheme must be the default language before run() evaluates any definition.
            Language.setDefaults(Scheme.getInstance());
            try {
                // A failure inside run() is reported and creation goes on with whatever was queued
                // up to that point.
                run();
            } catch (Exception e) {
                androidLogForm(e.getMessage());
                processException(e);
            }
            // Set here because run(CallContext) has just reset it to null.
            SenhaConfiguracoes = this;
            // Binding the form under its own name lets components queued with FORM_NAME as their
            // container find this form in the creation loop.
            addToFormEnvironment(FORM_NAME, this);
            Pair eventPair;
            // Each entry's parts are turned into strings and registered, so the dispatcher routes
            // that component's event back to dispatchEvent.
            for (Object events = events$Mnto$Mnregister; events != LList.Empty; events = eventPair.getCdr()) {
                try {
                    eventPair = (Pair) events;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, events);
                }
                Object event = eventPair.getCar();
                Object componentPart = lists.car.apply1(event);
                String eventName = null;
                // A null part stays a null string rather than becoming the text "null".
                String componentName = componentPart == null ? null : componentPart.toString();
                Object eventPart = lists.cdr.apply1(event);
                if (eventPart != null) {
                    eventName = eventPart.toString();
                }
                EventDispatcher.registerEventForDelegation(this, componentName, eventName);
            }
            try {
                // Reversed once and reused by all three component loops, so creation, property
                // setting and Initialize calls all follow declaration order.
                Object components = lists.reverse(components$Mnto$Mncreate);
                addToGlobalVars(SYM_THE_NULL_VALUE, nullValueInit);
                // Create each component inside its container and bind it to its field
                Pair componentPair;
                for (Object rest = components; rest != LList.Empty; rest = componentPair.getCdr()) {
                    try {
                        componentPair = (Pair) rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    Object entry = componentPair.getCar();
                    // Entry layout is (container type name initializer): car is the container
                    // symbol, cadr the class name, caddr the component symbol and cadddr the
                    // initializer.
                    Object componentName = lists.caddr.apply1(entry);
                    lists.cadddr.apply1(entry);
                    Object componentType = lists.cadr.apply1(entry);
                    Object containerName = lists.car.apply1(entry);
                    Symbol containerSymbol;
                    try {
                        containerSymbol = (Symbol) containerName;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
                    }
                    // The container must already exist. View_h_cabecalho is queued before Space2,
                    // so Space2's lookup finds the arrangement and not FALSE.
                    Object container = lookupInFormEnvironment(containerSymbol);
                    // Invoke.make constructs the named class with the container as the only
                    // constructor argument.
                    Object component = Invoke.make.apply2(componentType, container);
                    Invoke.invoke.apply3(component, "setComponentName", componentName);
                    // Writes the component into the Java field named by its symbol, e.g.
                    // Btn_voltar into this.Btn_voltar.
                    SlotSet.set$Mnfield$Ex.apply3(this, componentName, component);
                    Symbol componentSymbol;
                    try {
                        componentSymbol = (Symbol) componentName;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-form-environment", 0, componentName);
                    }
                    // Binding the component in the form environment lets later components use it
                    // as a container and lets dispatchEvent match event sources against it.
                    addToFormEnvironment(componentSymbol, component);
                }
                Pair globalPair;
                // Each initializer is called with no arguments, and its result, not the
                // initializer itself, is stored under the name in the global-variable map.
                for (Object rest = lists.reverse(global$Mnvars$Mnto$Mncreate); rest != LList.Empty; rest = globalPair.getCdr()) {
                    try {
                        globalPair = (Pair) rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    Object entry = globalPair.getCar();
                    Object name = lists.car.apply1(entry);
                    Object initializer = lists.cadr.apply1(entry);
                    Symbol nameSymbol;
                    try {
                        nameSymbol = (Symbol) name;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 0, name);
                    }
                    addToGlobalVarEnvironment(nameSymbol, Scheme.applyToArgs.apply1(initializer));
                }
                Pair afterCreationPair;
                for (Object rest = lists.reverse(form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = afterCreationPair.getCdr()) {
                    try {
                        afterCreationPair = (Pair) rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    // Forcing a promise runs its body once, so the form's own properties are
                    // applied here, after globals exist and before any component initializer.
                    misc.force(afterCreationPair.getCar());
                }
                Pair initializerPair;
                for (Object rest = components; rest != LList.Empty; rest = initializerPair.getCdr()) {
                    try {
                        initializerPair = (Pair) rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    Object entry = initializerPair.getCar();
                    lists.caddr.apply1(entry);
                    Object initializer = lists.cadddr.apply1(entry);
                    // Components queued with FALSE as their initializer, Notifier1 and KeyEvent1,
                    // get no property calls here.
                    if (initializer != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(initializer);
                    }
                }
                Pair initializePair;
                // Initialize runs last, after every component has been created and configured.
                // Each component is read back from its field by name and passed to the inherited
                // callInitialize.
                for (Object rest = components; rest != LList.Empty; rest = initializePair.getCdr()) {
                    try {
                        initializePair = (Pair) rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    Object entry = initializePair.getCar();
                    Object componentName = lists.caddr.apply1(entry);
                    lists.cadddr.apply1(entry);
                    callInitialize(SlotGet.field.apply2(this, componentName));
                }
                return;
            } catch (YailRuntimeError e) {
                processException(e);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public void run() {
        CallContext context = CallContext.getInstance();
        Consumer consumer = context.consumer;
        context.consumer = VoidConsumer.instance;
        Throwable failure;
        try {
            run(context);
            failure = null;
        } catch (Throwable thrown) {
            failure = thrown;
        }
        ModuleBody.runCleanup(context, failure, consumer);
    }

    /**
     * Records the screen's definitions in a set order: globals, form properties, form handlers,
     * then components with their handlers. The order of the component calls is their creation
     * order, so each container comes before its children. The form-level handlers and events are
     * recorded before any component is queued.
     */
    public final void run(CallContext context) throws Throwable {
        Consumer consumer = context.consumer;
        // Makes sure the runtime module body has run before its procedures and REPL flag are used
        // below.
        runtime.$instance.run();
        this.$Stdebug$Mnform$St = Boolean.FALSE;
        Object[] nameParts = new Object[2];
        // Creates two environments: one named after the form, for components and handlers, and one
        // named SenhaConfiguracoes-global-vars, for global variables.
        this.form$Mnenvironment = Environment.make(misc.symbol$To$String(FORM_NAME));
        nameParts[0] = misc.symbol$To$String(FORM_NAME);
        nameParts[1] = "-global-vars";
        FString globalVarsName = strings.stringAppend(nameParts);
        this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
        // Clears the static handle and the four queues, so a repeated run starts from empty lists.
        SenhaConfiguracoes = null;
        this.form$Mnname$Mnsymbol = FORM_NAME;
        this.events$Mnto$Mnregister = LList.Empty;
        this.components$Mnto$Mncreate = LList.Empty;
        this.global$Mnvars$Mnto$Mncreate = LList.Empty;
        this.form$Mndo$Mnafter$Mncreation = LList.Empty;
        runtime.$instance.run();
        // In the REPL definitions take effect at once; otherwise they are queued for $define
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // The REPL branch binds the literal password string directly; the queued branch defers
            // to senhaSistemaInit, which $define calls.
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(GLOBAL_SENHA_SISTEMA, "YOUR_PASSWORD"), consumer);
        } else {
            addToGlobalVars(GLOBAL_SENHA_SISTEMA, senhaSistemaInit);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Procedures are globals too. Handlers later look up p$ExibirInformacao and p$Voltar
            // by name and apply them.
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(PROC_EXIBIR_INFORMACAO, exibirInformacaoReplProc), consumer);
        } else {
            addToGlobalVars(PROC_EXIBIR_INFORMACAO, exibirInformacaoInit);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(PROC_VOLTAR, voltarReplProc), consumer);
        } else {
            addToGlobalVars(PROC_VOLTAR, voltarInit);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // The REPL branch sets each form property at once, while formProperties sets the same
            // values when the queued promise is forced, so the two lists must be kept identical.
            runtime.setAndCoerceProperty$Ex(FORM_NAME, PROP_ALIGN_HORIZONTAL, NUM_3, TYPE_NUMBER);
            runtime.setAndCoerceProperty$Ex(FORM_NAME, PROP_ALIGN_VERTICAL, NUM_2, TYPE_NUMBER);
            runtime.setAndCoerceProperty$Ex(FORM_NAME, PROP_APP_ID, "YOUR_APP_ID", TYPE_TEXT);
            runtime.setAndCoerceProperty$Ex(FORM_NAME, PROP_APP_NAME, "tk_music_android", TYPE_TEXT);
            runtime.setAndCoerceProperty$Ex(FORM_NAME, PROP_BACKGROUND_COLOR, FORM_BACKGROUND_COLOR, TYPE_NUMBER);
            runtime.setAndCoerceProperty$Ex(FORM_NAME, PROP_CLOSE_SCREEN_ANIMATION, "slidehorizontal", TYPE_TEXT);
            runtime.setAndCoerceProperty$Ex(FORM_NAME, PROP_MIN_SDK, MIN_SDK_VERSION, TYPE_NUMBER);
            runtime.setAndCoerceProperty$Ex(FORM_NAME, PROP_OPEN_SCREEN_ANIMATION, "slidevertical", TYPE_TEXT);
            runtime.setAndCoerceProperty$Ex(FORM_NAME, PROP_RECEIVE_SHARED_TEXT, "none", TYPE_TEXT);
            runtime.setAndCoerceProperty$Ex(FORM_NAME, PROP_SCREEN_ORIENTATION, "landscape", TYPE_TEXT);
            runtime.setAndCoerceProperty$Ex(FORM_NAME, PROP_SHOW_OPTIONS_MENU, Boolean.FALSE, TYPE_BOOLEAN);
            runtime.setAndCoerceProperty$Ex(FORM_NAME, PROP_SHOW_STATUS_BAR, Boolean.FALSE, TYPE_BOOLEAN);
            runtime.setAndCoerceProperty$Ex(FORM_NAME, PROP_SPLASH_ICON, "splash_screen.png", TYPE_TEXT);
            runtime.setAndCoerceProperty$Ex(FORM_NAME, PROP_TITLE, "SenhaConfiguracoes", TYPE_TEXT);
            Values.writeValues(runtime.setAndCoerceProperty$Ex(FORM_NAME, PROP_TITLE_VISIBLE, Boolean.FALSE, TYPE_BOOLEAN), consumer);
        } else {
            // Wrapped in a Promise so that forcing it in $define runs formProperties once.
            addToFormDoAfterCreation(new Promise(formPropertiesInit));
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Each handler is bound under the name dispatchEvent looks up. Its event is then
            // registered right away in the REPL, or queued for $define otherwise.
            runtime.addToCurrentFormEnvironment(SYM_BACK_PRESSED_HANDLER, this.SenhaConfiguracoes$BackPressed);
        } else {
            addToFormEnvironment(SYM_BACK_PRESSED_HANDLER, this.SenhaConfiguracoes$BackPressed);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "SenhaConfiguracoes", "BackPressed");
        } else {
            addToEvents(FORM_NAME, EVENT_BACK_PRESSED);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(SYM_INITIALIZE_HANDLER, this.SenhaConfiguracoes$Initialize);
        } else {
            addToFormEnvironment(SYM_INITIALIZE_HANDLER, this.SenhaConfiguracoes$Initialize);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "SenhaConfiguracoes", "Initialize");
        } else {
            addToEvents(FORM_NAME, EVENT_INITIALIZE);
        }
        // Each component field is nulled before it is queued, and $define fills it in once the
        // component exists.
        this.View_controle_get_key = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME, VIEW_CONTROLE_GET_KEY_CLASS_REPL, SYM_VIEW_CONTROLE_GET_KEY, viewControleGetKeyReplInit), consumer);
        } else {
            addToComponents(FORM_NAME, VIEW_CONTROLE_GET_KEY_CLASS, SYM_VIEW_CONTROLE_GET_KEY, viewControleGetKeyInit);
        }
        this.View_h_cabecalho = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME, VIEW_H_CABECALHO_CLASS_REPL, SYM_VIEW_H_CABECALHO, viewHCabecalhoReplInit), consumer);
        } else {
            addToComponents(FORM_NAME, VIEW_H_CABECALHO_CLASS, SYM_VIEW_H_CABECALHO, viewHCabecalhoInit);
        }
        this.Space2 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Children name their container symbol, here View_h_cabecalho, which has to be queued
            // before them.
            Values.writeValues(runtime.addComponentWithinRepl(SYM_VIEW_H_CABECALHO, SPACE2_CLASS_REPL, SYM_SPACE2, space2ReplInit), consumer);
        } else {
            addToComponents(SYM_VIEW_H_CABECALHO, SPACE2_CLASS, SYM_SPACE2, space2Init);
        }
        this.View_h_ico_cabecalho = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_VIEW_H_CABECALHO, VIEW_H_ICO_CABECALHO_CLASS_REPL, SYM_VIEW_H_ICO_CABECALHO, viewHIcoCabecalhoReplInit), consumer);
        } else {
            addToComponents(SYM_VIEW_H_CABECALHO, VIEW_H_ICO_CABECALHO_CLASS, SYM_VIEW_H_ICO_CABECALHO, viewHIcoCabecalhoInit);
        }
        this.Space1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_VIEW_H_CABECALHO, SPACE1_CLASS_REPL, SYM_SPACE1, space1ReplInit), consumer);
        } else {
            addToComponents(SYM_VIEW_H_CABECALHO, SPACE1_CLASS, SYM_SPACE1, space1Init);
        }
        this.View_h_txt_cabecaclho = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_VIEW_H_CABECALHO, VIEW_H_TXT_CABECACLHO_CLASS_REPL, SYM_VIEW_H_TXT_CABECACLHO, viewHTxtCabecaclhoReplInit), consumer);
        } else {
            addToComponents(SYM_VIEW_H_CABECALHO, VIEW_H_TXT_CABECACLHO_CLASS, SYM_VIEW_H_TXT_CABECACLHO, viewHTxtCabecaclhoInit);
        }
        this.Txt_cabecalho = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_VIEW_H_TXT_CABECACLHO, TXT_CABECALHO_CLASS_REPL, SYM_TXT_CABECALHO, txtCabecalhoReplInit), consumer);
        } else {
            addToComponents(SYM_VIEW_H_TXT_CABECACLHO, TXT_CABECALHO_CLASS, SYM_TXT_CABECALHO, txtCabecalhoInit);
        }
        this.View_h_btn_voltar = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_VIEW_H_CABECALHO, VIEW_H_BTN_VOLTAR_CLASS_REPL, SYM_VIEW_H_BTN_VOLTAR, viewHBtnVoltarReplInit), consumer);
        } else {
            addToComponents(SYM_VIEW_H_CABECALHO, VIEW_H_BTN_VOLTAR_CLASS, SYM_VIEW_H_BTN_VOLTAR, viewHBtnVoltarInit);
        }
        this.Btn_salvar = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Btn_salvar and Btn_voltar share the View_h_btn_voltar row, but only Btn_voltar gets
            // a Click binding below.
            Values.writeValues(runtime.addComponentWithinRepl(SYM_VIEW_H_BTN_VOLTAR, BTN_SALVAR_CLASS_REPL, SYM_BTN_SALVAR, btnSalvarReplInit), consumer);
        } else {
            addToComponents(SYM_VIEW_H_BTN_VOLTAR, BTN_SALVAR_CLASS, SYM_BTN_SALVAR, btnSalvarInit);
        }
        this.Btn_voltar = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_VIEW_H_BTN_VOLTAR, BTN_VOLTAR_CLASS_REPL, SYM_BTN_VOLTAR, btnVoltarReplInit), consumer);
        } else {
            addToComponents(SYM_VIEW_H_BTN_VOLTAR, BTN_VOLTAR_CLASS, SYM_BTN_VOLTAR, btnVoltarInit);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(SYM_BTN_VOLTAR_CLICK_HANDLER, this.Btn_voltar$Click);
        } else {
            addToFormEnvironment(SYM_BTN_VOLTAR_CLICK_HANDLER, this.Btn_voltar$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Btn_voltar", "Click");
        } else {
            addToEvents(SYM_BTN_VOLTAR, EVENT_CLICK);
        }
        this.View_h_principal = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME, VIEW_H_PRINCIPAL_CLASS_REPL, SYM_VIEW_H_PRINCIPAL, viewHPrincipalReplInit), consumer);
        } else {
            addToComponents(FORM_NAME, VIEW_H_PRINCIPAL_CLASS, SYM_VIEW_H_PRINCIPAL, viewHPrincipalInit);
        }
        this.Card_principal = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_VIEW_H_PRINCIPAL, CARD_PRINCIPAL_CLASS_REPL, SYM_CARD_PRINCIPAL, cardPrincipalReplInit), consumer);
        } else {
            addToComponents(SYM_VIEW_H_PRINCIPAL, CARD_PRINCIPAL_CLASS, SYM_CARD_PRINCIPAL, cardPrincipalInit);
        }
        this.View_v_box_senha = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_CARD_PRINCIPAL, VIEW_V_BOX_SENHA_CLASS_REPL, SYM_VIEW_V_BOX_SENHA, viewVBoxSenhaReplInit), consumer);
        } else {
            addToComponents(SYM_CARD_PRINCIPAL, VIEW_V_BOX_SENHA_CLASS, SYM_VIEW_V_BOX_SENHA, viewVBoxSenhaInit);
        }
        this.Txt_entre_senha = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_VIEW_V_BOX_SENHA, TXT_ENTRE_SENHA_CLASS_REPL, SYM_TXT_ENTRE_SENHA, txtEntreSenhaReplInit), consumer);
        } else {
            addToComponents(SYM_VIEW_V_BOX_SENHA, TXT_ENTRE_SENHA_CLASS, SYM_TXT_ENTRE_SENHA, txtEntreSenhaInit);
        }
        this.Edt_senha = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_VIEW_V_BOX_SENHA, EDT_SENHA_CLASS_REPL, SYM_EDT_SENHA, edtSenhaReplInit), consumer);
        } else {
            addToComponents(SYM_VIEW_V_BOX_SENHA, EDT_SENHA_CLASS, SYM_EDT_SENHA, edtSenhaInit);
        }
        this.Space3 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_VIEW_V_BOX_SENHA, SPACE3_CLASS_REPL, SYM_SPACE3, space3ReplInit), consumer);
        } else {
            addToComponents(SYM_VIEW_V_BOX_SENHA, SPACE3_CLASS, SYM_SPACE3, space3Init);
        }
        this.Btn_confirmar = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_VIEW_V_BOX_SENHA, BTN_CONFIRMAR_CLASS_REPL, SYM_BTN_CONFIRMAR, btnConfirmarReplInit), consumer);
        } else {
            addToComponents(SYM_VIEW_V_BOX_SENHA, BTN_CONFIRMAR_CLASS, SYM_BTN_CONFIRMAR, btnConfirmarInit);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(SYM_BTN_CONFIRMAR_CLICK_HANDLER, this.Btn_confirmar$Click);
        } else {
            addToFormEnvironment(SYM_BTN_CONFIRMAR_CLICK_HANDLER, this.Btn_confirmar$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Btn_confirmar", "Click");
        } else {
            addToEvents(SYM_BTN_CONFIRMAR, EVENT_CLICK);
        }
        this.Notifier1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Notifier1 has no property initializer; exibirInformacao sets its colors every time
            // it is used.
            Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME, NOTIFIER1_CLASS_REPL, SYM_NOTIFIER1, Boolean.FALSE), consumer);
        } else {
            addToComponents(FORM_NAME, NOTIFIER1_CLASS, SYM_NOTIFIER1, Boolean.FALSE);
        }
        this.DB_salva_dados = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME, DB_SALVA_DADOS_CLASS_REPL, SYM_DB_SALVA_DADOS, dbSalvaDadosReplInit), consumer);
        } else {
            addToComponents(FORM_NAME, DB_SALVA_DADOS_CLASS, SYM_DB_SALVA_DADOS, dbSalvaDadosInit);
        }
        this.KeyEvent1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME, KEY_EVENT1_CLASS_REPL, SYM_KEY_EVENT1, Boolean.FALSE), consumer);
        } else {
            // KeyEvent1 is created with no initializer and no handler bound to any of its events.
            addToComponents(FORM_NAME, KEY_EVENT1_CLASS, SYM_KEY_EVENT1, Boolean.FALSE);
        }
        // Called after every definition has been recorded or applied.
        runtime.initRuntime();
    }

    /**
     * Returns the literal default for g$senhaSistema, the same string the REPL branch binds
     * directly. The Initialize handler later replaces the global with the stored value.
     */
    static String senhaSistemaValue() {
        return "YOUR_PASSWORD";
    }

    /**
     * Same body as exibirInformacao except that it passes the REPL copy of the ShowAlert type
     * list.
     */
    static Object exibirInformacaoRepl(Object msg) throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_NOTIFIER1, PROP_USE_BACKGROUND_COLOR, Boolean.TRUE, TYPE_BOOLEAN);
        runtime.setAndCoerceProperty$Ex(SYM_NOTIFIER1, PROP_BACKGROUND_COLOR, NOTIFIER_BACKGROUND_COLOR, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_NOTIFIER1, PROP_TEXT_COLOR, NOTIFIER_TEXT_COLOR, TYPE_NUMBER);
        return runtime.callComponentMethod(SYM_NOTIFIER1, METHOD_SHOW_ALERT,
                LList.list1(msg instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(SYM_MSG), " is not bound in the current context"), "Unbound Variable")
                : msg), SHOW_ALERT_TYPES_REPL);
    }

    /**
     * Returns the procedure object without calling it, so the global holding this result is itself
     * callable.
     */
    static Procedure exibirInformacaoValue() {
        return exibirInformacaoProc;
    }

    /**
     * Turns on the notifier's background color and sets both its background and text colors before
     * every alert. Changes made to those properties elsewhere are therefore undone on the next
     * call. The message is then passed to ShowAlert as its single text argument.
     */
    static Object exibirInformacao(Object msg) throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_NOTIFIER1, PROP_USE_BACKGROUND_COLOR, Boolean.TRUE, TYPE_BOOLEAN);
        runtime.setAndCoerceProperty$Ex(SYM_NOTIFIER1, PROP_BACKGROUND_COLOR, NOTIFIER_BACKGROUND_COLOR, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_NOTIFIER1, PROP_TEXT_COLOR, NOTIFIER_TEXT_COLOR, TYPE_NUMBER);
        return runtime.callComponentMethod(SYM_NOTIFIER1, METHOD_SHOW_ALERT,
                LList.list1(msg instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(SYM_MSG), " is not bound in the current context"), "Unbound Variable")
                : msg), SHOW_ALERT_TYPES);
    }

    /**
     * Opens the Principal screen through the runtime's open-another-screen primitive, coercing the
     * name as text.
     */
    static Object voltarRepl() throws Throwable {
        return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Principal"), OPEN_PRINCIPAL_TYPES_REPL, "open another screen");
    }

    /**
     * Returns the procedure object for the queued p$Voltar global rather than calling it.
     */
    static Procedure voltarValue() {
        return voltarProc;
    }

    /**
     * Same screen switch as voltarRepl; the two differ only in which type list they pass.
     */
    static Object voltar() throws Throwable {
        return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Principal"), OPEN_PRINCIPAL_TYPES, "open another screen");
    }

    /**
     * Sets the form's alignment, app identity, background color, animations, minimum SDK,
     * shared-text mode, orientation, menu, status bar, splash icon and title. It returns the
     * result of the last setter. Its values must match the REPL branch in run(CallContext).
     */
    static Object formProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(FORM_NAME, PROP_ALIGN_HORIZONTAL, NUM_3, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(FORM_NAME, PROP_ALIGN_VERTICAL, NUM_2, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(FORM_NAME, PROP_APP_ID, "YOUR_APP_ID", TYPE_TEXT);
        runtime.setAndCoerceProperty$Ex(FORM_NAME, PROP_APP_NAME, "tk_music_android", TYPE_TEXT);
        runtime.setAndCoerceProperty$Ex(FORM_NAME, PROP_BACKGROUND_COLOR, FORM_BACKGROUND_COLOR, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(FORM_NAME, PROP_CLOSE_SCREEN_ANIMATION, "slidehorizontal", TYPE_TEXT);
        runtime.setAndCoerceProperty$Ex(FORM_NAME, PROP_MIN_SDK, MIN_SDK_VERSION, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(FORM_NAME, PROP_OPEN_SCREEN_ANIMATION, "slidevertical", TYPE_TEXT);
        runtime.setAndCoerceProperty$Ex(FORM_NAME, PROP_RECEIVE_SHARED_TEXT, "none", TYPE_TEXT);
        runtime.setAndCoerceProperty$Ex(FORM_NAME, PROP_SCREEN_ORIENTATION, "landscape", TYPE_TEXT);
        runtime.setAndCoerceProperty$Ex(FORM_NAME, PROP_SHOW_OPTIONS_MENU, Boolean.FALSE, TYPE_BOOLEAN);
        runtime.setAndCoerceProperty$Ex(FORM_NAME, PROP_SHOW_STATUS_BAR, Boolean.FALSE, TYPE_BOOLEAN);
        runtime.setAndCoerceProperty$Ex(FORM_NAME, PROP_SPLASH_ICON, "splash_screen.png", TYPE_TEXT);
        runtime.setAndCoerceProperty$Ex(FORM_NAME, PROP_TITLE, "SenhaConfiguracoes", TYPE_TEXT);
        return runtime.setAndCoerceProperty$Ex(FORM_NAME, PROP_TITLE_VISIBLE, Boolean.FALSE, TYPE_BOOLEAN);
    }

    /**
     * Handles the back key by applying the p$Voltar global, the same path as Btn_voltar$Click. If
     * the global is unbound, the lookup default is the runtime's null value.
     */
    public Object SenhaConfiguracoes$BackPressed() throws Throwable {
        // Makes this the runtime's current form before any lookup in the current-form environment.
        runtime.setThisForm();
        return Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(PROC_VOLTAR, runtime.$Stthe$Mnnull$Mnvalue$St));
    }

    /**
     * Dismisses any progress dialog, replaces g$senhaSistema with the TinyDB value stored under
     * the tag senha_sistema, then moves focus to the password box. The store is read in the
     * namespace set by dbSalvaDadosProperties.
     */
    public Object SenhaConfiguracoes$Initialize() throws Throwable {
        runtime.setThisForm();
        runtime.callComponentMethod(SYM_NOTIFIER1, METHOD_DISMISS_PROGRESS_DIALOG, LList.Empty, LList.Empty);
        // Stored password, falling back to the current value when none was saved
        runtime.addGlobalVarToCurrentFormEnvironment(GLOBAL_SENHA_SISTEMA,
                runtime.callComponentMethod(SYM_DB_SALVA_DADOS, METHOD_GET_VALUE,
                LList.list2("senha_sistema",
                runtime.lookupGlobalVarInCurrentFormEnvironment(GLOBAL_SENHA_SISTEMA, runtime.$Stthe$Mnnull$Mnvalue$St)), GET_VALUE_TYPES));
        // Focus is requested last, after the password global has been updated.
        return runtime.callComponentMethod(SYM_EDT_SENHA, METHOD_REQUEST_FOCUS, LList.Empty, LList.Empty);
    }

    /**
     * Each component has a REPL property method and a queued one with identical bodies. Changing
     * one without the other makes the REPL preview differ from the built screen. This row only
     * gets a height of NUM_2.
     */
    static Object viewControleGetKeyReplProperties() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(SYM_VIEW_CONTROLE_GET_KEY, PROP_HEIGHT, NUM_2, TYPE_NUMBER);
    }

    static Object viewControleGetKeyProperties() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(SYM_VIEW_CONTROLE_GET_KEY, PROP_HEIGHT, NUM_2, TYPE_NUMBER);
    }

    /**
     * Header row: its height is CABECALHO_HEIGHT (50), its width is CABECALHO_WIDTH and its color
     * is CABECALHO_BACKGROUND_COLOR.
     */
    static Object viewHCabecalhoReplProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_VIEW_H_CABECALHO, PROP_ALIGN_VERTICAL, NUM_2, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_VIEW_H_CABECALHO, PROP_BACKGROUND_COLOR, CABECALHO_BACKGROUND_COLOR, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_VIEW_H_CABECALHO, PROP_HEIGHT, CABECALHO_HEIGHT, TYPE_NUMBER);
        return runtime.setAndCoerceProperty$Ex(SYM_VIEW_H_CABECALHO, PROP_WIDTH, CABECALHO_WIDTH, TYPE_NUMBER);
    }

    static Object viewHCabecalhoProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_VIEW_H_CABECALHO, PROP_ALIGN_VERTICAL, NUM_2, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_VIEW_H_CABECALHO, PROP_BACKGROUND_COLOR, CABECALHO_BACKGROUND_COLOR, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_VIEW_H_CABECALHO, PROP_HEIGHT, CABECALHO_HEIGHT, TYPE_NUMBER);
        return runtime.setAndCoerceProperty$Ex(SYM_VIEW_H_CABECALHO, PROP_WIDTH, CABECALHO_WIDTH, TYPE_NUMBER);
    }

    /**
     * Fixed width of 5 for the spacer before the header icon.
     */
    static Object space2ReplProperties() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(SYM_SPACE2, PROP_WIDTH, SPACE2_WIDTH, TYPE_NUMBER);
    }

    static Object space2Properties() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(SYM_SPACE2, PROP_WIDTH, SPACE2_WIDTH, TYPE_NUMBER);
    }

    /**
     * The icon box uses 45 for both height and width and shows ico_entrar_senha.png as its image.
     */
    static Object viewHIcoCabecalhoReplProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_VIEW_H_ICO_CABECALHO, PROP_HEIGHT, ICO_CABECALHO_SIZE, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_VIEW_H_ICO_CABECALHO, PROP_IMAGE, "ico_entrar_senha.png", TYPE_TEXT);
        return runtime.setAndCoerceProperty$Ex(SYM_VIEW_H_ICO_CABECALHO, PROP_WIDTH, ICO_CABECALHO_SIZE, TYPE_NUMBER);
    }

    static Object viewHIcoCabecalhoProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_VIEW_H_ICO_CABECALHO, PROP_HEIGHT, ICO_CABECALHO_SIZE, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_VIEW_H_ICO_CABECALHO, PROP_IMAGE, "ico_entrar_senha.png", TYPE_TEXT);
        return runtime.setAndCoerceProperty$Ex(SYM_VIEW_H_ICO_CABECALHO, PROP_WIDTH, ICO_CABECALHO_SIZE, TYPE_NUMBER);
    }

    /**
     * Fixed width of 15 for the spacer between the icon and the title box.
     */
    static Object space1ReplProperties() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(SYM_SPACE1, PROP_WIDTH, SPACE1_WIDTH, TYPE_NUMBER);
    }

    static Object space1Properties() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(SYM_SPACE1, PROP_WIDTH, SPACE1_WIDTH, TYPE_NUMBER);
    }

    /**
     * The title box takes FILL_PARENT width, while the spacers beside it keep their fixed widths
     * of 5 and 15.
     */
    static Object viewHTxtCabecaclhoReplProperties() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(SYM_VIEW_H_TXT_CABECACLHO, PROP_WIDTH, FILL_PARENT, TYPE_NUMBER);
    }

    static Object viewHTxtCabecaclhoProperties() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(SYM_VIEW_H_TXT_CABECACLHO, PROP_WIDTH, FILL_PARENT, TYPE_NUMBER);
    }

    /**
     * Header title: bold, size 18, filling its box. The text uses Unicode escapes for its accented
     * letters.
     */
    static Object txtCabecalhoReplProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_TXT_CABECALHO, PROP_FONT_BOLD, Boolean.TRUE, TYPE_BOOLEAN);
        runtime.setAndCoerceProperty$Ex(SYM_TXT_CABECALHO, PROP_FONT_SIZE, CABECALHO_FONT_SIZE, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_TXT_CABECALHO, PROP_TEXT, "ENTRAR NAS CONFIGURA\u00c7\u00d5ES DO SISTEMA", TYPE_TEXT);
        return runtime.setAndCoerceProperty$Ex(SYM_TXT_CABECALHO, PROP_WIDTH, FILL_PARENT, TYPE_NUMBER);
    }

    static Object txtCabecalhoProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_TXT_CABECALHO, PROP_FONT_BOLD, Boolean.TRUE, TYPE_BOOLEAN);
        runtime.setAndCoerceProperty$Ex(SYM_TXT_CABECALHO, PROP_FONT_SIZE, CABECALHO_FONT_SIZE, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_TXT_CABECALHO, PROP_TEXT, "ENTRAR NAS CONFIGURA\u00c7\u00d5ES DO SISTEMA", TYPE_TEXT);
        return runtime.setAndCoerceProperty$Ex(SYM_TXT_CABECALHO, PROP_WIDTH, FILL_PARENT, TYPE_NUMBER);
    }

    /**
     * Holder for the two header buttons: filled vertically, with alignments NUM_3 and NUM_2 and
     * BTN_VOLTAR_BOX_BACKGROUND_COLOR as background.
     */
    static Object viewHBtnVoltarReplProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_VIEW_H_BTN_VOLTAR, PROP_ALIGN_HORIZONTAL, NUM_3, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_VIEW_H_BTN_VOLTAR, PROP_ALIGN_VERTICAL, NUM_2, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_VIEW_H_BTN_VOLTAR, PROP_BACKGROUND_COLOR, BTN_VOLTAR_BOX_BACKGROUND_COLOR, TYPE_NUMBER);
        return runtime.setAndCoerceProperty$Ex(SYM_VIEW_H_BTN_VOLTAR, PROP_HEIGHT, FILL_PARENT, TYPE_NUMBER);
    }

    static Object viewHBtnVoltarProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_VIEW_H_BTN_VOLTAR, PROP_ALIGN_HORIZONTAL, NUM_3, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_VIEW_H_BTN_VOLTAR, PROP_ALIGN_VERTICAL, NUM_2, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_VIEW_H_BTN_VOLTAR, PROP_BACKGROUND_COLOR, BTN_VOLTAR_BOX_BACKGROUND_COLOR, TYPE_NUMBER);
        return runtime.setAndCoerceProperty$Ex(SYM_VIEW_H_BTN_VOLTAR, PROP_HEIGHT, FILL_PARENT, TYPE_NUMBER);
    }

    /**
     * Btn_salvar starts hidden with Visible false, and run(CallContext) binds no Click handler to
     * it.
     */
    static Object btnSalvarReplProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_BTN_SALVAR, PROP_BACKGROUND_COLOR, BTN_SALVAR_BACKGROUND_COLOR, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_BTN_SALVAR, PROP_FONT_BOLD, Boolean.TRUE, TYPE_BOOLEAN);
        runtime.setAndCoerceProperty$Ex(SYM_BTN_SALVAR, PROP_SHAPE, NUM_1, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_BTN_SALVAR, PROP_TEXT, "SALVAR", TYPE_TEXT);
        return runtime.setAndCoerceProperty$Ex(SYM_BTN_SALVAR, PROP_VISIBLE, Boolean.FALSE, TYPE_BOOLEAN);
    }

    static Object btnSalvarProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_BTN_SALVAR, PROP_BACKGROUND_COLOR, BTN_SALVAR_BACKGROUND_COLOR, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_BTN_SALVAR, PROP_FONT_BOLD, Boolean.TRUE, TYPE_BOOLEAN);
        runtime.setAndCoerceProperty$Ex(SYM_BTN_SALVAR, PROP_SHAPE, NUM_1, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_BTN_SALVAR, PROP_TEXT, "SALVAR", TYPE_TEXT);
        return runtime.setAndCoerceProperty$Ex(SYM_BTN_SALVAR, PROP_VISIBLE, Boolean.FALSE, TYPE_BOOLEAN);
    }

    /**
     * Btn_voltar: font size 16, shape NUM_1, with the text VOLTAR; its Click is bound to
     * Btn_voltar$Click.
     */
    static Object btnVoltarReplProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_BTN_VOLTAR, PROP_BACKGROUND_COLOR, BTN_VOLTAR_BACKGROUND_COLOR, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_BTN_VOLTAR, PROP_FONT_SIZE, FONT_SIZE_16, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_BTN_VOLTAR, PROP_SHAPE, NUM_1, TYPE_NUMBER);
        return runtime.setAndCoerceProperty$Ex(SYM_BTN_VOLTAR, PROP_TEXT, "VOLTAR", TYPE_TEXT);
    }

    static Object btnVoltarProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_BTN_VOLTAR, PROP_BACKGROUND_COLOR, BTN_VOLTAR_BACKGROUND_COLOR, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_BTN_VOLTAR, PROP_FONT_SIZE, FONT_SIZE_16, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_BTN_VOLTAR, PROP_SHAPE, NUM_1, TYPE_NUMBER);
        return runtime.setAndCoerceProperty$Ex(SYM_BTN_VOLTAR, PROP_TEXT, "VOLTAR", TYPE_TEXT);
    }

    /**
     * Applies the p$Voltar global, the same path as the back key, after making this the current
     * form.
     */
    public Object Btn_voltar$Click() throws Throwable {
        runtime.setThisForm();
        return Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(PROC_VOLTAR, runtime.$Stthe$Mnnull$Mnvalue$St));
    }

    /**
     * Main row filling the screen height, with width PRINCIPAL_WIDTH; it holds the card that
     * contains the password box.
     */
    static Object viewHPrincipalReplProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_VIEW_H_PRINCIPAL, PROP_ALIGN_HORIZONTAL, NUM_3, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_VIEW_H_PRINCIPAL, PROP_ALIGN_VERTICAL, NUM_2, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_VIEW_H_PRINCIPAL, PROP_BACKGROUND_COLOR, PRINCIPAL_BACKGROUND_COLOR, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_VIEW_H_PRINCIPAL, PROP_HEIGHT, FILL_PARENT, TYPE_NUMBER);
        return runtime.setAndCoerceProperty$Ex(SYM_VIEW_H_PRINCIPAL, PROP_WIDTH, PRINCIPAL_WIDTH, TYPE_NUMBER);
    }

    static Object viewHPrincipalProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_VIEW_H_PRINCIPAL, PROP_ALIGN_HORIZONTAL, NUM_3, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_VIEW_H_PRINCIPAL, PROP_ALIGN_VERTICAL, NUM_2, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_VIEW_H_PRINCIPAL, PROP_BACKGROUND_COLOR, PRINCIPAL_BACKGROUND_COLOR, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_VIEW_H_PRINCIPAL, PROP_HEIGHT, FILL_PARENT, TYPE_NUMBER);
        return runtime.setAndCoerceProperty$Ex(SYM_VIEW_H_PRINCIPAL, PROP_WIDTH, PRINCIPAL_WIDTH, TYPE_NUMBER);
    }

    /**
     * Card of width 300 with corner radius 10, holding the password box.
     */
    static Object cardPrincipalReplProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_CARD_PRINCIPAL, PROP_CORNER_RADIUS, NUM_10, TYPE_NUMBER);
        return runtime.setAndCoerceProperty$Ex(SYM_CARD_PRINCIPAL, PROP_WIDTH, CARD_WIDTH, TYPE_NUMBER);
    }

    static Object cardPrincipalProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_CARD_PRINCIPAL, PROP_CORNER_RADIUS, NUM_10, TYPE_NUMBER);
        return runtime.setAndCoerceProperty$Ex(SYM_CARD_PRINCIPAL, PROP_WIDTH, CARD_WIDTH, TYPE_NUMBER);
    }

    /**
     * Password box filling the card in both directions, with the prompt, text box, spacer and
     * confirm button stacked inside.
     */
    static Object viewVBoxSenhaReplProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_VIEW_V_BOX_SENHA, PROP_ALIGN_HORIZONTAL, NUM_3, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_VIEW_V_BOX_SENHA, PROP_BACKGROUND_COLOR, BOX_SENHA_BACKGROUND_COLOR, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_VIEW_V_BOX_SENHA, PROP_HEIGHT, FILL_PARENT, TYPE_NUMBER);
        return runtime.setAndCoerceProperty$Ex(SYM_VIEW_V_BOX_SENHA, PROP_WIDTH, FILL_PARENT, TYPE_NUMBER);
    }

    static Object viewVBoxSenhaProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_VIEW_V_BOX_SENHA, PROP_ALIGN_HORIZONTAL, NUM_3, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_VIEW_V_BOX_SENHA, PROP_BACKGROUND_COLOR, BOX_SENHA_BACKGROUND_COLOR, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_VIEW_V_BOX_SENHA, PROP_HEIGHT, FILL_PARENT, TYPE_NUMBER);
        return runtime.setAndCoerceProperty$Ex(SYM_VIEW_V_BOX_SENHA, PROP_WIDTH, FILL_PARENT, TYPE_NUMBER);
    }

    /**
     * Prompt label: bold, font size 16, with the text ENTRE COM A SENHA:.
     */
    static Object txtEntreSenhaReplProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_TXT_ENTRE_SENHA, PROP_FONT_BOLD, Boolean.TRUE, TYPE_BOOLEAN);
        runtime.setAndCoerceProperty$Ex(SYM_TXT_ENTRE_SENHA, PROP_FONT_SIZE, FONT_SIZE_16, TYPE_NUMBER);
        return runtime.setAndCoerceProperty$Ex(SYM_TXT_ENTRE_SENHA, PROP_TEXT, "ENTRE COM A SENHA:", TYPE_TEXT);
    }

    static Object txtEntreSenhaProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_TXT_ENTRE_SENHA, PROP_FONT_BOLD, Boolean.TRUE, TYPE_BOOLEAN);
        runtime.setAndCoerceProperty$Ex(SYM_TXT_ENTRE_SENHA, PROP_FONT_SIZE, FONT_SIZE_16, TYPE_NUMBER);
        return runtime.setAndCoerceProperty$Ex(SYM_TXT_ENTRE_SENHA, PROP_TEXT, "ENTRE COM A SENHA:", TYPE_TEXT);
    }

    /**
     * Edt_senha: bold, with InputType NUM_2, TextAlignment NUM_1 and full width. Its Text is what
     * Btn_confirmar$Click compares.
     */
    static Object edtSenhaReplProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_EDT_SENHA, PROP_FONT_BOLD, Boolean.TRUE, TYPE_BOOLEAN);
        runtime.setAndCoerceProperty$Ex(SYM_EDT_SENHA, PROP_INPUT_TYPE, NUM_2, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_EDT_SENHA, PROP_TEXT_ALIGNMENT, NUM_1, TYPE_NUMBER);
        return runtime.setAndCoerceProperty$Ex(SYM_EDT_SENHA, PROP_WIDTH, FILL_PARENT, TYPE_NUMBER);
    }

    static Object edtSenhaProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_EDT_SENHA, PROP_FONT_BOLD, Boolean.TRUE, TYPE_BOOLEAN);
        runtime.setAndCoerceProperty$Ex(SYM_EDT_SENHA, PROP_INPUT_TYPE, NUM_2, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_EDT_SENHA, PROP_TEXT_ALIGNMENT, NUM_1, TYPE_NUMBER);
        return runtime.setAndCoerceProperty$Ex(SYM_EDT_SENHA, PROP_WIDTH, FILL_PARENT, TYPE_NUMBER);
    }

    /**
     * Height of 10 between the text box and the confirm button.
     */
    static Object space3ReplProperties() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(SYM_SPACE3, PROP_HEIGHT, NUM_10, TYPE_NUMBER);
    }

    static Object space3Properties() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(SYM_SPACE3, PROP_HEIGHT, NUM_10, TYPE_NUMBER);
    }

    /**
     * Confirm button: shape NUM_1, filling the box width, with the text CONFIRMAR; its Click goes
     * to Btn_confirmar$Click.
     */
    static Object btnConfirmarReplProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_BTN_CONFIRMAR, PROP_BACKGROUND_COLOR, BTN_CONFIRMAR_BACKGROUND_COLOR, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_BTN_CONFIRMAR, PROP_SHAPE, NUM_1, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_BTN_CONFIRMAR, PROP_TEXT, "CONFIRMAR", TYPE_TEXT);
        return runtime.setAndCoerceProperty$Ex(SYM_BTN_CONFIRMAR, PROP_WIDTH, FILL_PARENT, TYPE_NUMBER);
    }

    static Object btnConfirmarProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_BTN_CONFIRMAR, PROP_BACKGROUND_COLOR, BTN_CONFIRMAR_BACKGROUND_COLOR, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_BTN_CONFIRMAR, PROP_SHAPE, NUM_1, TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(SYM_BTN_CONFIRMAR, PROP_TEXT, "CONFIRMAR", TYPE_TEXT);
        return runtime.setAndCoerceProperty$Ex(SYM_BTN_CONFIRMAR, PROP_WIDTH, FILL_PARENT, TYPE_NUMBER);
    }

    /**
     * Reads Edt_senha's Text and the g$senhaSistema global, then compares them with two contains
     * calls.
     */
    public Object Btn_confirmar$Click() throws Throwable {
        runtime.setThisForm();
        // Opens the settings screen when the typed text matches the system password
        Object typedText = runtime.get$Mnproperty.apply2(SYM_EDT_SENHA, PROP_TEXT);
        // An unbound global falls back to the runtime's null value.
        Object senhaSistema = runtime.lookupGlobalVarInCurrentFormEnvironment(GLOBAL_SENHA_SISTEMA, runtime.$Stthe$Mnnull$Mnvalue$St);
        // Each string must contain the other, which holds only when the two are equal. Typed abc
        // against abc passes both tests. Typed abcd contains abc, but abc does not contain abcd,
        // so it fails. Typed ab fails the first test, and the second is never made.
        boolean matches = runtime.callYailPrimitive(runtime.string$Mncontains,
                LList.list2(typedText, senhaSistema), CONTAINS_TYPES, "contains") != Boolean.FALSE
                && runtime.callYailPrimitive(runtime.string$Mncontains,
                LList.list2(senhaSistema, typedText), CONTAINS_TYPES, "contains") != Boolean.FALSE;
        // On a mismatch the p$ExibirInformacao global is applied to the message SENHA INVÁLIDA!,
        // written with a Unicode escape.
        return matches
                ? runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Configuracoes"), OPEN_CONFIGURACOES_TYPES,
                "open another screen")
                : Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(PROC_EXIBIR_INFORMACAO,
                runtime.$Stthe$Mnnull$Mnvalue$St), "SENHA INV\u00c1LIDA!");
    }

    /**
     * Namespace DB_local_midia; the Initialize handler reads the tag senha_sistema from this
     * namespace.
     */
    static Object dbSalvaDadosReplProperties() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(SYM_DB_SALVA_DADOS, PROP_NAMESPACE, "DB_local_midia", TYPE_TEXT);
    }

    static Object dbSalvaDadosProperties() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(SYM_DB_SALVA_DADOS, PROP_NAMESPACE, "DB_local_midia", TYPE_TEXT);
    }

    /**
     * Joins the names of the given symbols into one interned symbol, e.g. symbols a and b give ab.
     * Names are collected newest-first and reversed in place before string-append, which restores
     * argument order. Any element that is not a Symbol raises WrongType.
     */
    public static SimpleSymbol symbolAppend(Object[] symbols) throws Throwable {
        Object rest = LList.makeList(symbols, 0);
        Procedure apply = Scheme.apply;
        ModuleMethod stringAppend = strings.string$Mnappend;
        LList names = LList.Empty;
        while (rest != LList.Empty) {
            Pair pair;
            try {
                pair = (Pair) rest;
            } catch (ClassCastException e) {
                throw new WrongType(e, "arg0", -2, rest);
            }
            rest = pair.getCdr();
            Object element = pair.getCar();
            Symbol symbol;
            try {
                symbol = (Symbol) element;
            } catch (ClassCastException e) {
                throw new WrongType(e, "symbol->string", 1, element);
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
     * Throws the given Throwable unchanged, checked or not, because the unchecked cast to T needs
     * no throws clause. The declared RuntimeException return type lets callers write throw
     * rethrow$(t), although the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
