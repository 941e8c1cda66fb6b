/*
 * Routes calls to Kawa procedures onto the Java methods that implement them. Each ModuleMethod
 * tied to this body carries an int selector, and Kawa calls the matchN/applyN pair whose N is the
 * argument count. The matchN methods check argument types where a case needs it, store the
 * arguments in the CallContext and return 0, or return a negative code before storing the rejected
 * argument. The applyN methods then cast the arguments and run the target. Selectors below 40
 * reach helper methods on the Principal instance in $main, such as the form-environment and
 * event-dispatch calls, while higher selectors reach numbered static lambdas on Principal or on
 * other Principal$frameN classes, or named handlers on $main.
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
 * Holds no state besides $main, and each method is one switch on moduleMethod.selector. Adding a
 * procedure means choosing an unused selector and adding a case to both the matchN and the applyN
 * for the number of arguments it takes. Selector 27 is the only one handled under two arities, so
 * a call with one or with two arguments reaches the matching form of lookupInFormEnvironment.
 */
public class Principal$frame extends ModuleBody {
    /**
     * The Principal instance that the instance-bound cases call into: $define, the named Timer,
     * key, player and Web handlers, and the helpers below selector 40. The static lambda cases
     * never read it. It is not assigned in this class, so it must be set before any of those cases
     * runs, or the dereference throws NullPointerException.
     */
    Principal $main;

    /**
     * Kawa calls this when the ModuleMethod is invoked with no arguments, after match0 has
     * accepted the call. Each case runs its target and returns that result directly, except
     * selector 41, whose call is a statement whose result is dropped and replaced by Values.empty.
     */
    @Override // gnu.expr.ModuleBody
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        // The selector is the int stored in the ModuleMethod. Gaps in this list, such as 74 and
        // 75, are selectors taken by the one-, two- or four-argument switches further down. Within
        // this class, each selector from 40 through 771 is handled under one arity only.
        switch (moduleMethod.selector) {
            // Selector 40 is the lowest zero-argument entry; every selector under 40 that this
            // class handles takes one, two or four arguments.
            case 40:
                return Principal.lambda2();
            // Calls $define on the Principal instance rather than a static lambda, so this case
            // depends on $main being set. Values.empty is Kawa's no-value result, so the caller
            // still receives an object.
            case 41:
                $main.$define();
                return Values.empty;
            case 42:
                return Principal.lambda3();
            case 43:
                return Principal.lambda4();
            case 44:
                return Principal.lambda5();
            case 45:
                return Principal.lambda6();
            case 46:
                return Principal.lambda7();
            case 47:
                return Principal.lambda8();
            case 48:
                return Principal.lambda9();
            case 49:
                return Principal.lambda10();
            case 50:
                return Principal.lambda11();
            case 51:
                return Principal.lambda12();
            // Lambda numbers do not follow selector order: 52 runs lambda14 and 53 runs lambda13,
            // and the same swap recurs, for example at 56/57 and 59/60. Look the target up in this
            // table instead of deriving it from the selector.
            case 52:
                return Principal.lambda14();
            case 53:
                return Principal.lambda13();
            case 54:
                return Principal.lambda15();
            case 55:
                return Principal.lambda16();
            case 56:
                return Principal.lambda18();
            case 57:
                return Principal.lambda17();
            case 58:
                return Principal.lambda19();
            case 59:
                return Principal.lambda21();
            case 60:
                return Principal.lambda20();
            case 61:
                return Principal.lambda22();
            case 62:
                return Principal.lambda23();
            case 63:
                return Principal.lambda24();
            case 64:
                return Principal.lambda26();
            case 65:
                return Principal.lambda25();
            case 66:
                return Principal.lambda27();
            case 67:
                return Principal.lambda28();
            case 68:
                return Principal.lambda30();
            case 69:
                return Principal.lambda29();
            case 70:
                return Principal.lambda31();
            case 71:
                return Principal.lambda32();
            case 72:
                return Principal.lambda34();
            case 73:
                return Principal.lambda33();
            // Selector 76 follows 73 because 74 and 75 are one-argument procedures, dispatched in
            // apply1 to lambda35 and lambda37. lambda36 falls between them under this
            // zero-argument selector.
            case 76:
                return Principal.lambda36();
            case 78:
                return Principal.lambda38();
            case 80:
                return Principal.lambda41();
            case 81:
                return Principal.lambda40();
            case 82:
                return Principal.lambda43();
            case 85:
                return Principal.lambda45();
            case 86:
                return Principal.lambda47();
            case 87:
                return Principal.lambda48();
            case 88:
                return Principal.lambda49();
            case 89:
                return Principal.lambda50();
            case 90:
                return Principal.lambda51();
            case 91:
                return Principal.lambda52();
            case 92:
                return Principal.lambda53();
            case 93:
                return Principal.lambda54();
            case 94:
                return Principal.lambda55();
            case 95:
                return Principal.lambda57();
            case 96:
                return Principal.lambda56();
            case 97:
                return Principal.lambda58();
            case 98:
                return Principal.lambda59();
            case 99:
                return Principal.lambda60();
            case 100:
                return Principal.lambda61();
            case 101:
                return Principal.lambda62();
            case 103:
                return Principal.lambda63();
            case 105:
                return Principal.lambda66();
            case 106:
                return Principal.lambda65();
            case 107:
                return Principal.lambda68();
            case 108:
                return Principal.lambda69();
            case 109:
                return Principal.lambda70();
            case 110:
                return Principal.lambda71();
            case 111:
                return Principal.lambda72();
            case 112:
                return Principal.lambda73();
            case 113:
                return Principal.lambda74();
            case 114:
                return Principal.lambda75();
            case 115:
                return Principal.lambda76();
            case 116:
                return Principal.lambda77();
            case 117:
                return Principal.lambda78();
            case 118:
                return Principal.lambda79();
            case 119:
                return Principal.lambda80();
            case 120:
                return Principal.lambda81();
            case 121:
                return Principal.lambda82();
            case 122:
                return Principal.lambda83();
            case 123:
                return Principal.lambda84();
            case 124:
                return Principal.lambda85();
            case 127:
                return Principal.lambda88();
            case 128:
                return Principal.lambda91();
            case 129:
                return Principal.lambda92();
            case 130:
                return Principal.lambda93();
            case 131:
                return Principal.lambda95();
            case 132:
                return Principal.lambda94();
            case 133:
                return Principal.lambda96();
            case 134:
                return Principal.lambda97();
            case 135:
                return Principal.lambda98();
            case 136:
                return Principal.lambda99();
            case 137:
                return Principal.lambda100();
            case 138:
                return Principal.lambda101();
            case 139:
                return Principal.lambda102();
            case 140:
                return Principal.lambda103();
            case 141:
                return Principal.lambda104();
            case 142:
                return Principal.lambda105();
            case 143:
                return Principal.lambda106();
            case 144:
                return Principal.lambda107();
            case 145:
                return Principal.lambda108();
            case 146:
                return Principal.lambda110();
            case 147:
                return Principal.lambda109();
            case 148:
                return Principal.lambda111();
            case 151:
                return Principal.lambda114();
            case 154:
                return Principal.lambda118();
            case 155:
                return Principal.lambda120();
            case 156:
                return Principal.lambda121();
            case 157:
                return Principal.lambda122();
            case 159:
                return Principal.lambda123();
            case 161:
                return Principal.lambda126();
            case 162:
                return Principal.lambda125();
            case 163:
                return Principal.lambda128();
            case 164:
                return Principal.lambda129();
            case 165:
                return Principal.lambda130();
            case 166:
                return Principal.lambda131();
            case 167:
                return Principal.lambda132();
            case 168:
                return Principal.lambda133();
            case 169:
                return Principal.lambda134();
            case 170:
                return Principal.lambda135();
            case 171:
                return Principal.lambda136();
            case 172:
                return Principal.lambda137();
            // Selector 173 runs a static method on Principal$frame4 instead of Principal. Its
            // neighbours 174 and 176 take one argument and are dispatched through apply1. Like the
            // Principal lambdas, the target is static, so $main is not touched.
            case 173:
                return Principal$frame4.lambda140();
            // Selector 175 likewise runs a static method on another class, Principal$frame5, and
            // needs no instance.
            case 175:
                return Principal$frame5.lambda144();
            case 177:
                return Principal.lambda141();
            case 178:
                return Principal.lambda145();
            case 179:
                return Principal.lambda146();
            case 180:
                return Principal.lambda147();
            case 181:
                return Principal.lambda149();
            case 182:
                return Principal.lambda148();
            case 183:
                return Principal.lambda150();
            case 184:
                return Principal.lambda151();
            case 185:
                return Principal.lambda152();
            case 186:
                return Principal.lambda153();
            case 187:
                return Principal.lambda154();
            case 188:
                return Principal.lambda155();
            case 189:
                return Principal.lambda156();
            case 190:
                return Principal.lambda158();
            case 191:
                return Principal.lambda157();
            case 192:
                return Principal.lambda159();
            case 193:
                return Principal.lambda160();
            case 194:
                return Principal.lambda162();
            case 195:
                return Principal.lambda163();
            case 197:
                return Principal.lambda166();
            case 198:
                return Principal.lambda167();
            // Selector 200 runs lambda164, a lower number than the lambda166 and lambda167 of
            // selectors 197 and 198. Selector 199 takes one argument and runs lambda165 through
            // apply1.
            case 200:
                return Principal.lambda164();
            case 201:
                return Principal.lambda168();
            case 204:
                return Principal.lambda170();
            case 205:
                return Principal.lambda172();
            case 206:
                return Principal.lambda174();
            case 207:
                return Principal.lambda173();
            case 208:
                return Principal.lambda175();
            case 209:
                return Principal.lambda176();
            case 210:
                return Principal.lambda178();
            case 211:
                return Principal.lambda177();
            // Selector 216 stands alone between 211 and 219 because 212 to 215 and 217 to 218 take
            // one argument and are dispatched in apply1.
            case 216:
                return Principal.lambda181();
            case 219:
                return Principal.lambda185();
            case 220:
                return Principal.lambda187();
            case 221:
                return Principal.lambda189();
            case 222:
                return Principal.lambda188();
            case 223:
                return Principal.lambda190();
            case 224:
                return Principal.lambda192();
            case 225:
                return Principal.lambda191();
            case 226:
                return Principal.lambda194();
            case 227:
                return Principal.lambda195();
            case 229:
                return Principal.lambda198();
            case 230:
                return Principal.lambda199();
            case 232:
                return Principal.lambda196();
            case 233:
                return Principal.lambda200();
            case 234:
                return Principal.lambda201();
            case 235:
                return Principal.lambda203();
            case 236:
                return Principal.lambda204();
            case 237:
                return Principal.lambda202();
            case 238:
                return Principal.lambda207();
            case 239:
                return Principal.lambda208();
            case 240:
                return Principal.lambda206();
            case 241:
                return Principal.lambda205();
            case 242:
                return Principal.lambda209();
            case 243:
                return Principal.lambda212();
            case 244:
                return Principal.lambda211();
            case 245:
                return Principal.lambda214();
            case 246:
                return Principal.lambda215();
            case 249:
                return Principal.lambda217();
            case 250:
                return Principal.lambda219();
            case 251:
                return Principal.lambda220();
            case 252:
                return Principal.lambda222();
            case 253:
                return Principal.lambda221();
            case 254:
                return Principal.lambda224();
            case 255:
                return Principal.lambda225();
            case 256:
                return Principal.lambda223();
            case 257:
                return Principal.lambda228();
            case 258:
                return Principal.lambda229();
            case 259:
                return Principal.lambda227();
            case 260:
                return Principal.lambda226();
            case 263:
                return Principal.lambda231();
            case 264:
                return Principal.lambda233();
            case 265:
                return Principal.lambda234();
            case 268:
                return Principal.lambda236();
            case 269:
                return Principal.lambda238();
            case 270:
                return Principal.lambda239();
            case 271:
                return Principal.lambda240();
            case 272:
                return Principal.lambda241();
            case 273:
                return Principal.lambda242();
            case 274:
                return Principal.lambda243();
            case 275:
                return Principal.lambda244();
            case 276:
                return Principal.lambda245();
            case 277:
                return Principal.lambda246();
            case 278:
                return Principal.lambda247();
            case 279:
                return Principal.lambda248();
            case 280:
                return Principal.lambda250();
            case 281:
                return Principal.lambda249();
            case 282:
                return Principal.lambda251();
            case 283:
                return Principal.lambda252();
            case 284:
                return Principal.lambda254();
            case 285:
                return Principal.lambda253();
            case 286:
                return Principal.lambda255();
            case 287:
                return Principal.lambda256();
            case 288:
                return Principal.lambda258();
            case 289:
                return Principal.lambda257();
            case 290:
                return Principal.lambda259();
            case 291:
                return Principal.lambda261();
            case 292:
                return Principal.lambda260();
            case 293:
                return Principal.lambda262();
            case 294:
                return Principal.lambda264();
            case 295:
                return Principal.lambda263();
            case 296:
                return Principal.lambda265();
            case 297:
                return Principal.lambda267();
            case 298:
                return Principal.lambda266();
            case 301:
                return Principal.lambda269();
            case 302:
                return Principal.lambda271();
            case 305:
                return Principal.lambda273();
            case 308:
                return Principal.lambda276();
            case 309:
                return Principal.lambda278();
            case 310:
                return Principal.lambda280();
            case 311:
                return Principal.lambda279();
            case 314:
                return Principal.lambda282();
            case 315:
                return Principal.lambda285();
            case 316:
                return Principal.lambda286();
            case 317:
                return Principal.lambda284();
            case 318:
                return Principal.lambda289();
            case 319:
                return Principal.lambda290();
            case 320:
                return Principal.lambda288();
            case 321:
                return Principal.lambda287();
            case 322:
                return Principal.lambda291();
            case 323:
                return Principal.lambda292();
            case 324:
                return Principal.lambda293();
            case 325:
                return Principal.lambda294();
            case 326:
                return Principal.lambda296();
            case 327:
                return Principal.lambda295();
            case 328:
                return Principal.lambda297();
            case 331:
                return Principal.lambda301();
            case 334:
                return Principal.lambda306();
            case 337:
                return Principal.lambda311();
            case 338:
                return Principal.lambda315();
            case 339:
                return Principal.lambda317();
            case 340:
                return Principal.lambda316();
            case 341:
                return Principal.lambda318();
            case 344:
                return Principal.lambda320();
            case 345:
                return Principal.lambda322();
            case 346:
                return Principal.lambda323();
            case 347:
                return Principal.lambda324();
            case 348:
                return Principal.lambda325();
            case 349:
                return Principal.lambda326();
            case 350:
                return Principal.lambda327();
            case 351:
                return Principal.lambda329();
            case 352:
                return Principal.lambda328();
            case 353:
                return Principal.lambda330();
            case 354:
                return Principal.lambda332();
            case 355:
                return Principal.lambda331();
            case 356:
                return Principal.lambda333();
            case 357:
                return Principal.lambda334();
            case 358:
                return Principal.lambda335();
            case 359:
                return Principal.lambda337();
            case 360:
                return Principal.lambda336();
            case 363:
                return Principal.lambda339();
            case 364:
                return Principal.lambda341();
            // Selectors 365 and 366 call named handlers on the Principal instance. Unlike the
            // static lambdas around them, they need $main to be set, and their results are
            // returned as they come.
            case 365:
                return $main.Principal$BackPressed();
            case 366:
                return $main.Principal$Initialize();
            // From here to 528 the selectors run without gaps, and each maps to the lambda
            // numbered 25 lower. For example, 367 runs lambda342 and 528 runs lambda503.
            case 367:
                return Principal.lambda342();
            case 368:
                return Principal.lambda343();
            case 369:
                return Principal.lambda344();
            case 370:
                return Principal.lambda345();
            case 371:
                return Principal.lambda346();
            case 372:
                return Principal.lambda347();
            case 373:
                return Principal.lambda348();
            case 374:
                return Principal.lambda349();
            case 375:
                return Principal.lambda350();
            case 376:
                return Principal.lambda351();
            case 377:
                return Principal.lambda352();
            case 378:
                return Principal.lambda353();
            case 379:
                return Principal.lambda354();
            case 380:
                return Principal.lambda355();
            case 381:
                return Principal.lambda356();
            case 382:
                return Principal.lambda357();
            case 383:
                return Principal.lambda358();
            case 384:
                return Principal.lambda359();
            case 385:
                return Principal.lambda360();
            case 386:
                return Principal.lambda361();
            case 387:
                return Principal.lambda362();
            case 388:
                return Principal.lambda363();
            case 389:
                return Principal.lambda364();
            case 390:
                return Principal.lambda365();
            case 391:
                return Principal.lambda366();
            case 392:
                return Principal.lambda367();
            case 393:
                return Principal.lambda368();
            case 394:
                return Principal.lambda369();
            case 395:
                return Principal.lambda370();
            case 396:
                return Principal.lambda371();
            case 397:
                return Principal.lambda372();
            case 398:
                return Principal.lambda373();
            case 399:
                return Principal.lambda374();
            case 400:
                return Principal.lambda375();
            case 401:
                return Principal.lambda376();
            case 402:
                return Principal.lambda377();
            case 403:
                return Principal.lambda378();
            case 404:
                return Principal.lambda379();
            case 405:
                return Principal.lambda380();
            case 406:
                return Principal.lambda381();
            case 407:
                return Principal.lambda382();
            case 408:
                return Principal.lambda383();
            case 409:
                return Principal.lambda384();
            case 410:
                return Principal.lambda385();
            case 411:
                return Principal.lambda386();
            case 412:
                return Principal.lambda387();
            case 413:
                return Principal.lambda388();
            case 414:
                return Principal.lambda389();
            case 415:
                return Principal.lambda390();
            case 416:
                return Principal.lambda391();
            case 417:
                return Principal.lambda392();
            case 418:
                return Principal.lambda393();
            case 419:
                return Principal.lambda394();
            case 420:
                return Principal.lambda395();
            case 421:
                return Principal.lambda396();
            case 422:
                return Principal.lambda397();
            case 423:
                return Principal.lambda398();
            case 424:
                return Principal.lambda399();
            case 425:
                return Principal.lambda400();
            case 426:
                return Principal.lambda401();
            case 427:
                return Principal.lambda402();
            case 428:
                return Principal.lambda403();
            case 429:
                return Principal.lambda404();
            case 430:
                return Principal.lambda405();
            case 431:
                return Principal.lambda406();
            case 432:
                return Principal.lambda407();
            case 433:
                return Principal.lambda408();
            case 434:
                return Principal.lambda409();
            case 435:
                return Principal.lambda410();
            case 436:
                return Principal.lambda411();
            case 437:
                return Principal.lambda412();
            case 438:
                return Principal.lambda413();
            case 439:
                return Principal.lambda414();
            case 440:
                return Principal.lambda415();
            case 441:
                return Principal.lambda416();
            case 442:
                return Principal.lambda417();
            case 443:
                return Principal.lambda418();
            case 444:
                return Principal.lambda419();
            case 445:
                return Principal.lambda420();
            case 446:
                return Principal.lambda421();
            case 447:
                return Principal.lambda422();
            case 448:
                return Principal.lambda423();
            case 449:
                return Principal.lambda424();
            case 450:
                return Principal.lambda425();
            case 451:
                return Principal.lambda426();
            case 452:
                return Principal.lambda427();
            case 453:
                return Principal.lambda428();
            case 454:
                return Principal.lambda429();
            case 455:
                return Principal.lambda430();
            case 456:
                return Principal.lambda431();
            case 457:
                return Principal.lambda432();
            case 458:
                return Principal.lambda433();
            case 459:
                return Principal.lambda434();
            case 460:
                return Principal.lambda435();
            case 461:
                return Principal.lambda436();
            case 462:
                return Principal.lambda437();
            case 463:
                return Principal.lambda438();
            case 464:
                return Principal.lambda439();
            case 465:
                return Principal.lambda440();
            case 466:
                return Principal.lambda441();
            case 467:
                return Principal.lambda442();
            case 468:
                return Principal.lambda443();
            case 469:
                return Principal.lambda444();
            case 470:
                return Principal.lambda445();
            case 471:
                return Principal.lambda446();
            case 472:
                return Principal.lambda447();
            case 473:
                return Principal.lambda448();
            case 474:
                return Principal.lambda449();
            case 475:
                return Principal.lambda450();
            case 476:
                return Principal.lambda451();
            case 477:
                return Principal.lambda452();
            case 478:
                return Principal.lambda453();
            case 479:
                return Principal.lambda454();
            case 480:
                return Principal.lambda455();
            case 481:
                return Principal.lambda456();
            case 482:
                return Principal.lambda457();
            case 483:
                return Principal.lambda458();
            case 484:
                return Principal.lambda459();
            case 485:
                return Principal.lambda460();
            case 486:
                return Principal.lambda461();
            case 487:
                return Principal.lambda462();
            case 488:
                return Principal.lambda463();
            case 489:
                return Principal.lambda464();
            case 490:
                return Principal.lambda465();
            case 491:
                return Principal.lambda466();
            case 492:
                return Principal.lambda467();
            case 493:
                return Principal.lambda468();
            case 494:
                return Principal.lambda469();
            case 495:
                return Principal.lambda470();
            case 496:
                return Principal.lambda471();
            case 497:
                return Principal.lambda472();
            case 498:
                return Principal.lambda473();
            case 499:
                return Principal.lambda474();
            case 500:
                return Principal.lambda475();
            case 501:
                return Principal.lambda476();
            case 502:
                return Principal.lambda477();
            case 503:
                return Principal.lambda478();
            case 504:
                return Principal.lambda479();
            case 505:
                return Principal.lambda480();
            case 506:
                return Principal.lambda481();
            case 507:
                return Principal.lambda482();
            case 508:
                return Principal.lambda483();
            case 509:
                return Principal.lambda484();
            case 510:
                return Principal.lambda485();
            case 511:
                return Principal.lambda486();
            case 512:
                return Principal.lambda487();
            case 513:
                return Principal.lambda488();
            case 514:
                return Principal.lambda489();
            case 515:
                return Principal.lambda490();
            case 516:
                return Principal.lambda491();
            case 517:
                return Principal.lambda492();
            case 518:
                return Principal.lambda493();
            case 519:
                return Principal.lambda494();
            case 520:
                return Principal.lambda495();
            case 521:
                return Principal.lambda496();
            case 522:
                return Principal.lambda497();
            case 523:
                return Principal.lambda498();
            case 524:
                return Principal.lambda499();
            case 525:
                return Principal.lambda500();
            case 526:
                return Principal.lambda501();
            case 527:
                return Principal.lambda502();
            case 528:
                return Principal.lambda503();
            // Selector 529 is a one-argument handler in apply1, so from here through 703 the
            // offset grows to 26: 530 runs lambda504 and 703 runs lambda677.
            case 530:
                return Principal.lambda504();
            case 531:
                return Principal.lambda505();
            case 532:
                return Principal.lambda506();
            case 533:
                return Principal.lambda507();
            case 534:
                return Principal.lambda508();
            case 535:
                return Principal.lambda509();
            case 536:
                return Principal.lambda510();
            case 537:
                return Principal.lambda511();
            case 538:
                return Principal.lambda512();
            case 539:
                return Principal.lambda513();
            case 540:
                return Principal.lambda514();
            case 541:
                return Principal.lambda515();
            case 542:
                return Principal.lambda516();
            case 543:
                return Principal.lambda517();
            case 544:
                return Principal.lambda518();
            case 545:
                return Principal.lambda519();
            case 546:
                return Principal.lambda520();
            case 547:
                return Principal.lambda521();
            case 548:
                return Principal.lambda522();
            case 549:
                return Principal.lambda523();
            case 550:
                return Principal.lambda524();
            case 551:
                return Principal.lambda525();
            case 552:
                return Principal.lambda526();
            case 553:
                return Principal.lambda527();
            case 554:
                return Principal.lambda528();
            case 555:
                return Principal.lambda529();
            case 556:
                return Principal.lambda530();
            case 557:
                return Principal.lambda531();
            case 558:
                return Principal.lambda532();
            case 559:
                return Principal.lambda533();
            case 560:
                return Principal.lambda534();
            case 561:
                return Principal.lambda535();
            case 562:
                return Principal.lambda536();
            case 563:
                return Principal.lambda537();
            case 564:
                return Principal.lambda538();
            case 565:
                return Principal.lambda539();
            case 566:
                return Principal.lambda540();
            case 567:
                return Principal.lambda541();
            case 568:
                return Principal.lambda542();
            case 569:
                return Principal.lambda543();
            case 570:
                return Principal.lambda544();
            case 571:
                return Principal.lambda545();
            case 572:
                return Principal.lambda546();
            case 573:
                return Principal.lambda547();
            case 574:
                return Principal.lambda548();
            case 575:
                return Principal.lambda549();
            case 576:
                return Principal.lambda550();
            case 577:
                return Principal.lambda551();
            case 578:
                return Principal.lambda552();
            case 579:
                return Principal.lambda553();
            case 580:
                return Principal.lambda554();
            case 581:
                return Principal.lambda555();
            case 582:
                return Principal.lambda556();
            case 583:
                return Principal.lambda557();
            case 584:
                return Principal.lambda558();
            case 585:
                return Principal.lambda559();
            case 586:
                return Principal.lambda560();
            case 587:
                return Principal.lambda561();
            case 588:
                return Principal.lambda562();
            case 589:
                return Principal.lambda563();
            case 590:
                return Principal.lambda564();
            case 591:
                return Principal.lambda565();
            case 592:
                return Principal.lambda566();
            case 593:
                return Principal.lambda567();
            case 594:
                return Principal.lambda568();
            case 595:
                return Principal.lambda569();
            case 596:
                return Principal.lambda570();
            case 597:
                return Principal.lambda571();
            case 598:
                return Principal.lambda572();
            case 599:
                return Principal.lambda573();
            case 600:
                return Principal.lambda574();
            case 601:
                return Principal.lambda575();
            case 602:
                return Principal.lambda576();
            case 603:
                return Principal.lambda577();
            case 604:
                return Principal.lambda578();
            case 605:
                return Principal.lambda579();
            case 606:
                return Principal.lambda580();
            case 607:
                return Principal.lambda581();
            case 608:
                return Principal.lambda582();
            case 609:
                return Principal.lambda583();
            case 610:
                return Principal.lambda584();
            case 611:
                return Principal.lambda585();
            case 612:
                return Principal.lambda586();
            case 613:
                return Principal.lambda587();
            case 614:
                return Principal.lambda588();
            case 615:
                return Principal.lambda589();
            case 616:
                return Principal.lambda590();
            case 617:
                return Principal.lambda591();
            case 618:
                return Principal.lambda592();
            case 619:
                return Principal.lambda593();
            case 620:
                return Principal.lambda594();
            case 621:
                return Principal.lambda595();
            case 622:
                return Principal.lambda596();
            case 623:
                return Principal.lambda597();
            case 624:
                return Principal.lambda598();
            case 625:
                return Principal.lambda599();
            case 626:
                return Principal.lambda600();
            case 627:
                return Principal.lambda601();
            case 628:
                return Principal.lambda602();
            case 629:
                return Principal.lambda603();
            case 630:
                return Principal.lambda604();
            case 631:
                return Principal.lambda605();
            case 632:
                return Principal.lambda606();
            case 633:
                return Principal.lambda607();
            case 634:
                return Principal.lambda608();
            case 635:
                return Principal.lambda609();
            case 636:
                return Principal.lambda610();
            case 637:
                return Principal.lambda611();
            case 638:
                return Principal.lambda612();
            case 639:
                return Principal.lambda613();
            case 640:
                return Principal.lambda614();
            case 641:
                return Principal.lambda615();
            case 642:
                return Principal.lambda616();
            case 643:
                return Principal.lambda617();
            case 644:
                return Principal.lambda618();
            case 645:
                return Principal.lambda619();
            case 646:
                return Principal.lambda620();
            case 647:
                return Principal.lambda621();
            case 648:
                return Principal.lambda622();
            case 649:
                return Principal.lambda623();
            case 650:
                return Principal.lambda624();
            case 651:
                return Principal.lambda625();
            case 652:
                return Principal.lambda626();
            case 653:
                return Principal.lambda627();
            case 654:
                return Principal.lambda628();
            case 655:
                return Principal.lambda629();
            case 656:
                return Principal.lambda630();
            case 657:
                return Principal.lambda631();
            case 658:
                return Principal.lambda632();
            case 659:
                return Principal.lambda633();
            case 660:
                return Principal.lambda634();
            case 661:
                return Principal.lambda635();
            case 662:
                return Principal.lambda636();
            case 663:
                return Principal.lambda637();
            case 664:
                return Principal.lambda638();
            case 665:
                return Principal.lambda639();
            case 666:
                return Principal.lambda640();
            case 667:
                return Principal.lambda641();
            case 668:
                return Principal.lambda642();
            case 669:
                return Principal.lambda643();
            case 670:
                return Principal.lambda644();
            case 671:
                return Principal.lambda645();
            case 672:
                return Principal.lambda646();
            case 673:
                return Principal.lambda647();
            case 674:
                return Principal.lambda648();
            case 675:
                return Principal.lambda649();
            case 676:
                return Principal.lambda650();
            case 677:
                return Principal.lambda651();
            case 678:
                return Principal.lambda652();
            case 679:
                return Principal.lambda653();
            case 680:
                return Principal.lambda654();
            case 681:
                return Principal.lambda655();
            case 682:
                return Principal.lambda656();
            case 683:
                return Principal.lambda657();
            case 684:
                return Principal.lambda658();
            case 685:
                return Principal.lambda659();
            case 686:
                return Principal.lambda660();
            case 687:
                return Principal.lambda661();
            case 688:
                return Principal.lambda662();
            case 689:
                return Principal.lambda663();
            case 690:
                return Principal.lambda664();
            case 691:
                return Principal.lambda665();
            case 692:
                return Principal.lambda666();
            case 693:
                return Principal.lambda667();
            case 694:
                return Principal.lambda668();
            case 695:
                return Principal.lambda669();
            case 696:
                return Principal.lambda670();
            case 697:
                return Principal.lambda671();
            case 698:
                return Principal.lambda672();
            case 699:
                return Principal.lambda673();
            case 700:
                return Principal.lambda674();
            case 701:
                return Principal.lambda675();
            case 702:
                return Principal.lambda676();
            case 703:
                return Principal.lambda677();
            // Selectors 705 to 709 call static methods on Principal$frame14. Selector 704 is the
            // two-argument key handler in apply2. Within these five the lambda numbers skip 680
            // and 682.
            case 705:
                return Principal$frame14.lambda679();
            case 706:
                return Principal$frame14.lambda681();
            case 707:
                return Principal$frame14.lambda683();
            case 708:
                return Principal$frame14.lambda684();
            case 709:
                return Principal$frame14.lambda685();
            // Selector 710 is the other two-argument key handler, so the zero-argument list
            // resumes at 711.
            case 711:
                return Principal.lambda686();
            case 712:
                return Principal.lambda687();
            // Selector 713 starts a series of named Timer handlers on $main. In selector order
            // most of them come after two static lambdas. The exception is 724 to 727, four
            // lambdas before the handler at 728.
            case 713:
                return $main.TimerVerificadorGeral$Timer();
            case 715:
                return Principal.lambda688();
            case 716:
                return Principal.lambda689();
            // Selector 714 is the one-argument PlayerAudio handler in apply1, which is why this
            // run skips from 713 to 715.
            case 717:
                return $main.TimerTocarMidia$Timer();
            case 718:
                return Principal.lambda690();
            case 719:
                return Principal.lambda691();
            case 720:
                return $main.Timer_midia_atualizar_tempo$Timer();
            case 721:
                return Principal.lambda692();
            case 722:
                return Principal.lambda693();
            case 723:
                return $main.TimerSomaCreditos$Timer();
            case 724:
                return Principal.lambda694();
            case 725:
                return Principal.lambda695();
            case 726:
                return Principal.lambda696();
            case 727:
                return Principal.lambda697();
            case 728:
                return $main.TimerFecharAplicativo$Timer();
            case 729:
                return Principal.lambda698();
            case 730:
                return Principal.lambda699();
            case 731:
                return $main.TimerKaraokeControleNota$Timer();
            case 732:
                return Principal.lambda700();
            case 733:
                return Principal.lambda701();
            case 734:
                return $main.TimerKaraokeFecharNota$Timer();
            case 735:
                return Principal.lambda702();
            case 736:
                return Principal.lambda703();
            case 737:
                return $main.TimerCarregarListaAlbuns$Timer();
            case 738:
                return Principal.lambda704();
            case 739:
                return Principal.lambda705();
            case 740:
                return $main.TimerContaTempoApagarMidiaEmEspera$Timer();
            case 741:
                return Principal.lambda706();
            case 742:
                return Principal.lambda707();
            case 743:
                return $main.TimerVolumeOcultarBarra$Timer();
            case 744:
                return Principal.lambda708();
            case 745:
                return Principal.lambda709();
            case 746:
                return $main.TimerOcultarPesquisarAlbum$Timer();
            case 747:
                return Principal.lambda710();
            case 748:
                return Principal.lambda711();
            case 749:
                return $main.TimerVersaoDemo$Timer();
            // Selectors 751 and 752 call static methods on Principal$frame16. Selectors 750 and
            // 753 are the four-argument Web handlers in apply4.
            case 751:
                return Principal$frame16.lambda716();
            case 752:
                return Principal$frame16.lambda717();
            case 754:
                return Principal.lambda718();
            case 755:
                return Principal.lambda719();
            case 756:
                return $main.Timer_verificar_pagamento_pix$Timer();
            case 757:
                return Principal.lambda720();
            case 758:
                return Principal.lambda721();
            case 759:
                return $main.Timer_fechar_pagamento_pix$Timer();
            case 760:
                return Principal.lambda722();
            case 761:
                return Principal.lambda723();
            case 762:
                return $main.Timer_Inicializar$Timer();
            case 763:
                return Principal.lambda724();
            case 764:
                return Principal.lambda725();
            case 765:
                return $main.Timer_PosicaoTop_VSA_List_Midias$Timer();
            case 766:
                return Principal.lambda726();
            case 767:
                return Principal.lambda727();
            case 768:
                return $main.Timer_Controle_Midia_gratis$Timer();
            case 769:
                return Principal.lambda728();
            case 770:
                return Principal.lambda729();
            // Selector 771 is the highest handled in this class. match0 lists exactly the same
            // selectors as this switch, so a new zero-argument case must be added to both.
            case 771:
                return $main.Timer_Midia_grats_Reiniciar_Controle$Timer();
            // Any selector not listed goes to ModuleBody's apply0. That includes the selectors
            // this class handles only with arguments.
            default:
                return super.apply0(moduleMethod);
        }
    }

    /**
     * Kawa calls this before apply0 to check a zero-argument call. For each listed selector it
     * stores the procedure in callContext.proc, sets pc to 0 and returns 0 to report a match. The
     * pc value is the argument count that later selects apply0. No case inspects anything else,
     * since there are no arguments to check.
     */
    @Override // gnu.expr.ModuleBody
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        // The cases are identical apart from the selector, and they list the same selectors as
        // apply0 one for one. If a selector is dropped here but kept in apply0, zero-argument
        // calls for it go to ModuleBody.match0 instead.
        switch (moduleMethod.selector) {
            // Traced for selector 40: proc becomes this ModuleMethod, pc becomes 0 and 0 is
            // returned. When the context is run, apply0 receives the method and dispatches
            // selector 40 to lambda2.
            case 40:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 41:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 42:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 43:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 44:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 45:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 46:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 47:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 48:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 49:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 50:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 51:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 52:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 53:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 54:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 55:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 56:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 57:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 58:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 59:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 60:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 61:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 62:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 63:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 64:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 65:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 66:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 67:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 68:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 69:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 70:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 71:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 72:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 73:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            // As in apply0, 74 and 75 are absent here because they are matched with one argument
            // in match1.
            case 76:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 78:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 80:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 81:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 82:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 85:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 86:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 87:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 88:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 89:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 90:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 91:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 92:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 93:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 94:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 95:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 96:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 97:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 98:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 99:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 100:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 101:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 103:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 105:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 106:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 107:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 108:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 109:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 110:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 111:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 112:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 113:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 114:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 115:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 116:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 117:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 118:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 119:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 120:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 121:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 122:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 123:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 124:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 127:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 128:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 129:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 130:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 131:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 132:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 133:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 134:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 135:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 136:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 137:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 138:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 139:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 140:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 141:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 142:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 143:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 144:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 145:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 146:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 147:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 148:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 151:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 154:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 155:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 156:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 157:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 159:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 161:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 162:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 163:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 164:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 165:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 166:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 167:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 168:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 169:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 170:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 171:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 172:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 173:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 175:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 177:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 178:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 179:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 180:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 181:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 182:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 183:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 184:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 185:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 186:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 187:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 188:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 189:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 190:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 191:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 192:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 193:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 194:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 195:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 197:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 198:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 200:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 201:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 204:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 205:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 206:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 207:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 208:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 209:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 210:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 211:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 216:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 219:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 220:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 221:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 222:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 223:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 224:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 225:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 226:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 227:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 229:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 230:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 232:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 233:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 234:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 235:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 236:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 237:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 238:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 239:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 240:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 241:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 242:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 243:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 244:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 245:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 246:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 249:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 250:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 251:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 252:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 253:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 254:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 255:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 256:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 257:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 258:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 259:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 260:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 263:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 264:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 265:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 268:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 269:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 270:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 271:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 272:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 273:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 274:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 275:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 276:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 277:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 278:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 279:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 280:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 281:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 282:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 283:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 284:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 285:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 286:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 287:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 288:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 289:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 290:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 291:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 292:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 293:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 294:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 295:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 296:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 297:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 298:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 301:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 302:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 305:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 308:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 309:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 310:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 311:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 314:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 315:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 316:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 317:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 318:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 319:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 320:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 321:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 322:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 323:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 324:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 325:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 326:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 327:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 328:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 331:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 334:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 337:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 338:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 339:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 340:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 341:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 344:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 345:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 346:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 347:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 348:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 349:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 350:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 351:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 352:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 353:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 354:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 355:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 356:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 357:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 358:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 359:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 360:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 363:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 364:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            // Handler selectors such as 365 and 366 are matched the same way as the lambdas.
            // Whether $main is set is not checked here; it only matters once apply0 runs.
            case 365:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 366:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 367:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 368:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 369:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 370:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 371:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 372:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 373:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 374:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 375:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 376:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 377:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 378:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 379:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 380:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 381:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 382:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 383:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 384:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 385:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 386:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 387:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 388:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 389:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 390:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 391:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 392:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 393:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 394:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 395:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 396:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 397:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 398:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 399:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 400:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 401:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 402:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 403:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 404:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 405:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 406:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 407:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 408:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 409:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 410:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 411:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 412:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 413:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 414:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 415:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 416:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 417:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 418:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 419:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 420:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 421:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 422:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 423:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 424:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 425:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 426:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 427:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 428:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 429:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 430:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 431:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 432:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 433:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 434:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 435:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 436:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 437:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 438:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 439:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 440:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 441:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 442:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 443:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 444:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 445:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 446:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 447:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 448:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 449:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 450:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 451:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 452:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 453:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 454:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 455:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 456:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 457:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 458:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 459:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 460:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 461:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 462:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 463:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 464:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 465:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 466:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 467:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 468:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 469:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 470:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 471:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 472:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 473:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 474:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 475:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 476:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 477:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 478:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 479:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 480:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 481:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 482:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 483:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 484:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 485:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 486:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 487:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 488:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 489:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 490:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 491:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 492:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 493:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 494:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 495:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 496:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 497:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 498:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 499:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 500:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 501:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 502:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 503:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 504:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 505:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 506:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 507:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 508:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 509:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 510:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 511:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 512:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 513:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 514:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 515:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 516:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 517:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 518:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 519:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 520:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 521:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 522:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 523:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 524:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 525:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 526:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 527:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 528:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            // Selector 529 is absent because it takes one argument and is matched in match1.
            case 530:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 531:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 532:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 533:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 534:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 535:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 536:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 537:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 538:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 539:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 540:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 541:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 542:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 543:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 544:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 545:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 546:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 547:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 548:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 549:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 550:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 551:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 552:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 553:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 554:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 555:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 556:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 557:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 558:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 559:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 560:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 561:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 562:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 563:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 564:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 565:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 566:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 567:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 568:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 569:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 570:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 571:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 572:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 573:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 574:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 575:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 576:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 577:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 578:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 579:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 580:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 581:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 582:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 583:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 584:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 585:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 586:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 587:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 588:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 589:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 590:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 591:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 592:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 593:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 594:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 595:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 596:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 597:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 598:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 599:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 600:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 601:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 602:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 603:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 604:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 605:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 606:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 607:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 608:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 609:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 610:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 611:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 612:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 613:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 614:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 615:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 616:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 617:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 618:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 619:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 620:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 621:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 622:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 623:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 624:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 625:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 626:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 627:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 628:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 629:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 630:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 631:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 632:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 633:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 634:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 635:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 636:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 637:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 638:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 639:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 640:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 641:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 642:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 643:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 644:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 645:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 646:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 647:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 648:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 649:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 650:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 651:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 652:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 653:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 654:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 655:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 656:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 657:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 658:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 659:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 660:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 661:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 662:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 663:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 664:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 665:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 666:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 667:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 668:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 669:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 670:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 671:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 672:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 673:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 674:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 675:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 676:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 677:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 678:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 679:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 680:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 681:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 682:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 683:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 684:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 685:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 686:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 687:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 688:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 689:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 690:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 691:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 692:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 693:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 694:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 695:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 696:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 697:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 698:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 699:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 700:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 701:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 702:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 703:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            // Selector 704 is absent because it is matched with two arguments in match2.
            case 705:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 706:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 707:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 708:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 709:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 711:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 712:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 713:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 715:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 716:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 717:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 718:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 719:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 720:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 721:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 722:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 723:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 724:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 725:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 726:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 727:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 728:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 729:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 730:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 731:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 732:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 733:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 734:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 735:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 736:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 737:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 738:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 739:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 740:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 741:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 742:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 743:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 744:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 745:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 746:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 747:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 748:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 749:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            // Selector 750 is absent because it is matched with four arguments in match4; the same
            // holds for 753 below.
            case 751:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 752:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 754:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 755:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 756:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 757:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 758:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 759:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 760:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 761:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 762:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 763:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 764:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 765:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 766:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 767:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 768:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 769:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 770:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            // Last zero-argument selector, matching the end of apply0's list.
            case 771:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            // Unlisted selectors, including those this class accepts only with arguments, are left
            // to ModuleBody.match0.
            default:
                return super.match0(moduleMethod, callContext);
        }
    }

    /**
     * Kawa calls this for a one-argument call after match1 has stored the argument, which arrives
     * as obj. Cases below 40 call helpers on $main. The numbered cases call static Principal
     * lambdas with the argument. Selectors 529 and 714 call the PlayerVideo and PlayerAudio
     * handlers on $main. Helpers that give no value return Values.empty, so every path yields an
     * object.
     */
    @Override // gnu.expr.ModuleBody
    public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
        switch (moduleMethod.selector) {
            // getSimpleName and the other helpers under 40 are instance methods, so these cases
            // need $main to be set.
            case 24:
                return this.$main.getSimpleName(obj);
            // androidLogForm is called as a statement, and Values.empty stands in as the result.
            case 25:
                this.$main.androidLogForm(obj);
                return Values.empty;
            // The cast turns a wrong argument type into Kawa's WrongType, naming
            // lookup-in-form-environment and argument 1 and keeping the ClassCastException as its
            // cause. A null obj passes the cast, because casting null never fails in Java, and
            // reaches lookupInFormEnvironment as null. Only the match1 path rejects null, through
            // instanceof.
            case 27: {
                Symbol symbol;
                try {
                    symbol = (Symbol) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, obj);
                }
                return this.$main.lookupInFormEnvironment(symbol);
            }
            // Same Symbol cast guard as selector 27, reported under the name
            // is-bound-in-form-environment.
            case 29: {
                Symbol symbol;
                try {
                    symbol = (Symbol) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "is-bound-in-form-environment", 1, obj);
                }
                // The Java boolean is boxed into the shared Boolean constants, so a caller that
                // compares by identity with Boolean.TRUE or Boolean.FALSE gets a match.
                return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
            }
            // addToFormDoAfterCreation receives the argument with no cast, and whatever arrives is
            // passed through unchanged.
            case 34:
                this.$main.addToFormDoAfterCreation(obj);
                return Values.empty;
            case 35:
                this.$main.sendError(obj);
                return Values.empty;
            // Unlike sendError just above, processException's result is returned to the caller.
            case 36:
                return this.$main.processException(obj);
            // From selector 74 through 362 this switch calls static Principal lambdas. No cast
            // happens here, so each lambda receives the argument as a plain Object, null included.
            case 74:
                return Principal.lambda35(obj);
            case 75:
                return Principal.lambda37(obj);
            case 77:
                return Principal.lambda39(obj);
            case 79:
                return Principal.lambda42(obj);
            case 83:
                return Principal.lambda44(obj);
            case 84:
                return Principal.lambda46(obj);
            case 102:
                return Principal.lambda64(obj);
            case 104:
                return Principal.lambda67(obj);
            case 125:
                return Principal.lambda86(obj);
            case 126:
                return Principal.lambda89(obj);
            case 152:
                return Principal.lambda117(obj);
            case 153:
                return Principal.lambda119(obj);
            case 158:
                return Principal.lambda124(obj);
            case 160:
                return Principal.lambda127(obj);
            case 174:
                return Principal.lambda138(obj);
            case 176:
                return Principal.lambda142(obj);
            case 196:
                return Principal.lambda161(obj);
            case 199:
                return Principal.lambda165(obj);
            // Selector 212 runs lambda180 and 213 runs lambda179, and 214 and 215 are swapped the
            // same way. Look the target up here rather than counting.
            case 212:
                return Principal.lambda180(obj);
            case 213:
                return Principal.lambda179(obj);
            case 214:
                return Principal.lambda183(obj);
            case 215:
                return Principal.lambda182(obj);
            case 217:
                return Principal.lambda184(obj);
            case 218:
                return Principal.lambda186(obj);
            case 228:
                return Principal.lambda193(obj);
            case 231:
                return Principal.lambda197(obj);
            case 247:
                return Principal.lambda216(obj);
            case 248:
                return Principal.lambda218(obj);
            case 261:
                return Principal.lambda230(obj);
            case 262:
                return Principal.lambda232(obj);
            case 266:
                return Principal.lambda235(obj);
            case 267:
                return Principal.lambda237(obj);
            case 299:
                return Principal.lambda268(obj);
            case 300:
                return Principal.lambda270(obj);
            case 303:
                return Principal.lambda272(obj);
            case 304:
                return Principal.lambda274(obj);
            case 306:
                return Principal.lambda275(obj);
            case 307:
                return Principal.lambda277(obj);
            case 312:
                return Principal.lambda281(obj);
            case 313:
                return Principal.lambda283(obj);
            case 329:
                return Principal.lambda298(obj);
            case 330:
                return Principal.lambda302(obj);
            case 332:
                return Principal.lambda305(obj);
            case 333:
                return Principal.lambda307(obj);
            case 335:
                return Principal.lambda308(obj);
            case 336:
                return Principal.lambda312(obj);
            case 361:
                return Principal.lambda338(obj);
            case 362:
                return Principal.lambda340(obj);
            // Selectors 529 and 714 are the only one-argument cases above 362, and both call named
            // handlers on $main rather than static lambdas.
            case 529:
                return this.$main.PlayerVideo$VideoPlayerError(obj);
            case 714:
                return this.$main.PlayerAudio$PlayerError(obj);
            // Unlisted selectors, including those matched only for other argument counts, go to
            // ModuleBody's apply1.
            default:
                return super.apply1(moduleMethod, obj);
        }
    }

    /**
     * Checks a one-argument call before apply1. On success it stores the argument in value1,
     * records the procedure, sets pc to 1 so apply1 is chosen later, and returns 0. Selectors 27,
     * 29 and 36 first require a type. When that test fails they return a negative code before
     * anything is written to callContext.
     */
    @Override // gnu.expr.ModuleBody
    public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
        switch (moduleMethod.selector) {
            // Most one-argument selectors accept any object, null included, since nothing is
            // inspected before it is stored.
            case 24:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 25:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            // instanceof is false for null, so a null argument to selector 27 is rejected here and
            // never reaches apply1's cast.
            case 27:
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            // Same Symbol requirement as selector 27.
            case 29:
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 34:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 35:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            // Selector 36 accepts only a Principal instance as its argument. Any other object, or
            // null, is rejected with the negative code.
            case 36:
                if (!(obj instanceof Principal)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 74:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 75:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 77:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 79:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 83:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 84:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 102:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 104:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 125:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 126:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 152:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 153:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 158:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 160:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 174:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 176:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 196:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 199:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 212:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 213:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 214:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 215:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 217:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 218:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 228:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 231:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 247:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 248:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 261:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 262:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 266:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 267:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 299:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 300:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 303:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 304:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 306:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 307:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 312:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 313:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 329:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 330:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 332:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 333:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 335:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 336:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 361:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 362:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            // Selectors 529 and 714 accept any argument, like the lambda cases above them.
            case 529:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 714:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            // Unlisted selectors are left to ModuleBody.match1.
            default:
                return super.match1(moduleMethod, obj, callContext);
        }
    }

    /**
     * Runs a two-argument call after match2; obj and obj2 are the arguments in call order. Helpers
     * under 40 are reached through $main, and 704 and 710 call the KeyEvent1 handlers on $main.
     * The remaining cases call static Principal lambdas with both arguments unchanged.
     */
    @Override // gnu.expr.ModuleBody
    public Object apply2(ModuleMethod moduleMethod, Object obj, Object obj2) throws Throwable {
        switch (moduleMethod.selector) {
            // Only the first argument is cast, and obj2 goes to addToFormEnvironment as any
            // object. A failed cast throws WrongType naming add-to-form-environment and argument
            // 1.
            case 26: {
                Symbol symbol;
                try {
                    symbol = (Symbol) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-form-environment", 1, obj);
                }
                this.$main.addToFormEnvironment(symbol, obj2);
                return Values.empty;
            }
            // The two-argument form of selector 27 uses the same Symbol cast as in apply1. The
            // second argument is then passed to lookupInFormEnvironment as it is.
            case 27: {
                Symbol symbol;
                try {
                    symbol = (Symbol) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, obj);
                }
                return this.$main.lookupInFormEnvironment(symbol, obj2);
            }
            // Same first-argument Symbol cast, reported under the name
            // add-to-global-var-environment.
            case 30: {
                Symbol symbol;
                try {
                    symbol = (Symbol) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-global-var-environment", 1, obj);
                }
                this.$main.addToGlobalVarEnvironment(symbol, obj2);
                return Values.empty;
            }
            // addToEvents and addToGlobalVars, the next case, take both arguments without casts
            // and are called as statements, hence Values.empty.
            case 31:
                this.$main.addToEvents(obj, obj2);
                return Values.empty;
            case 33:
                this.$main.addToGlobalVars(obj, obj2);
                return Values.empty;
            // lookupHandler's result is returned to the caller unchanged.
            case 39:
                return this.$main.lookupHandler(obj, obj2);
            // The case order is not numeric here: 704 and 710 come before 149. Java switch
            // matching does not depend on case order, so new cases can go anywhere.
            case 704:
                return this.$main.KeyEvent1$onKeyDown(obj, obj2);
            case 710:
                return this.$main.KeyEvent1$onKeyUp(obj, obj2);
            // Selector 149 runs lambda112 and 150 runs lambda115. Selector 151, a zero-argument
            // entry in apply0, runs lambda114 between them.
            case 149:
                return Principal.lambda112(obj, obj2);
            case 150:
                return Principal.lambda115(obj, obj2);
            case 202:
                return Principal.lambda169(obj, obj2);
            case 203:
                return Principal.lambda171(obj, obj2);
            case 342:
                return Principal.lambda319(obj, obj2);
            case 343:
                return Principal.lambda321(obj, obj2);
            // Unlisted selectors go to ModuleBody's apply2.
            default:
                return super.apply2(moduleMethod, obj, obj2);
        }
    }

    /**
     * Checks a two-argument call. On success it stores the arguments in value1 and value2, records
     * the procedure, sets pc to 2 so apply2 is chosen, and returns 0. Only selectors 26, 27 and 30
     * test a type, and only for the first argument.
     */
    @Override // gnu.expr.ModuleBody
    public int match2(ModuleMethod moduleMethod, Object obj, Object obj2, CallContext callContext) {
        switch (moduleMethod.selector) {
            // A non-Symbol or null first argument returns the negative code before either value is
            // stored, so apply2's cast never sees it on this path.
            case 26:
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 27:
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 30:
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            // From here on every case accepts any two objects, null included, and stores them as
            // they are.
            case 31:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 33:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 39:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 704:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 710:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 149:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 150:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 202:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 203:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 342:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 343:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            // Unlisted selectors are left to ModuleBody.match2.
            default:
                return super.match2(moduleMethod, obj, obj2, callContext);
        }
    }

    /**
     * Runs a four-argument call after match4. Selector 32 passes the four arguments through to
     * addToComponents. Selectors 37 and 38 cast them to the parameter types of dispatchEvent and
     * dispatchGenericEvent, throwing WrongType with the 1-based position of the argument that
     * fails. Selectors 750 and 753 pass them unchanged to the Web1 and Web2 GotText handlers.
     */
    @Override // gnu.expr.ModuleBody
    public Object apply4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4) throws Throwable {
        switch (moduleMethod.selector) {
            // No casts here: addToComponents receives four plain objects, and the case yields
            // Values.empty.
            case 32:
                this.$main.addToComponents(obj, obj2, obj3, obj4);
                return Values.empty;
            // The four casts run in argument order, so the first bad argument decides the error.
            // Given a Component, a String and then an Integer third argument, WrongType reports
            // dispatchEvent argument 3 and the fourth is never checked.
            case 37: {
                // Read into a local once and used only after all four casts have passed.
                Principal principal = this.$main;
                Component component;
                try {
                    component = (Component) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 1, obj);
                }
                String str;
                try {
                    str = (String) obj2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 2, obj2);
                }
                String str2;
                try {
                    str2 = (String) obj3;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 3, obj3);
                }
                // The fourth argument must already be a Java Object[]; any other container fails
                // the cast and reports argument 4, while null passes.
                Object[] args;
                try {
                    args = (Object[]) obj4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 4, obj4);
                }
                // dispatchEvent's boolean is boxed into the shared Boolean constants before
                // returning.
                return principal.dispatchEvent(component, str, str2, args) ? Boolean.TRUE : Boolean.FALSE;
            }
            // Same cast pattern as selector 37 for arguments 1, 2 and 4. Argument 3 is not cast
            // but read as a flag.
            case 38: {
                Principal principal2 = this.$main;
                Component component2;
                try {
                    component2 = (Component) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 1, obj);
                }
                String str3;
                try {
                    str3 = (String) obj2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 2, obj2);
                }
                // Only the exact Boolean.FALSE object turns the flag off. With obj3 as
                // Boolean.FALSE the flag is false, while Boolean.TRUE, null, a number or a string
                // all leave it true. The test is by identity, so a false Boolean made by new
                // Boolean(false) also leaves it true.
                boolean notAlreadyHandled = true;
                if (obj3 == Boolean.FALSE) {
                    notAlreadyHandled = false;
                }
                // Argument 4 must be an Object[] or null, as for selector 37.
                Object[] args2;
                try {
                    args2 = (Object[]) obj4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 4, obj4);
                }
                // The case returns Values.empty no matter what dispatchGenericEvent does.
                principal2.dispatchGenericEvent(component2, str3, notAlreadyHandled, args2);
                return Values.empty;
            }
            // The Web handlers, here and at 753, get the four arguments without casts, and their
            // result is returned to the caller.
            case 750:
                return this.$main.Web1$GotText(obj, obj2, obj3, obj4);
            case 753:
                return this.$main.Web2$GotText(obj, obj2, obj3, obj4);
            // Unlisted selectors go to ModuleBody's apply4.
            default:
                return super.apply4(moduleMethod, obj, obj2, obj3, obj4);
        }
    }

    /**
     * Checks a four-argument call. On success it stores the arguments in value1 to value4, records
     * the procedure, sets pc to 4 so apply4 runs next, and returns 0. Selectors 37 and 38 test
     * types one argument at a time and return a negative code on the first failure. Each later
     * check returns a value one higher than the one before it.
     */
    @Override // gnu.expr.ModuleBody
    public int match4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4, CallContext callContext) {
        switch (moduleMethod.selector) {
            // Selector 32 accepts any four objects, null included.
            case 32:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.value3 = obj3;
                callContext.value4 = obj4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            // Tests and stores alternate, so a failure leaves the earlier values already written.
            // With a Principal first and an Integer second, value1 is set, value2 to value4 and
            // proc are not, and the result is -786430.
            case 37:
                if (!(obj instanceof Principal)) {
                    return -786431;
                }
                callContext.value1 = obj;
                if (!(obj2 instanceof Component)) {
                    return -786430;
                }
                callContext.value2 = obj2;
                if (!(obj3 instanceof String)) {
                    return -786429;
                }
                callContext.value3 = obj3;
                if (!(obj4 instanceof String)) {
                    return -786428;
                }
                callContext.value4 = obj4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            // Only the first three arguments are tested, and the fourth is stored without a check.
            case 38:
                if (!(obj instanceof Principal)) {
                    return -786431;
                }
                callContext.value1 = obj;
                if (!(obj2 instanceof Component)) {
                    return -786430;
                }
                callContext.value2 = obj2;
                if (!(obj3 instanceof String)) {
                    return -786429;
                }
                callContext.value3 = obj3;
                callContext.value4 = obj4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            // Selectors 750 and 753 accept any four objects, null included.
            case 750:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.value3 = obj3;
                callContext.value4 = obj4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            case 753:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.value3 = obj3;
                callContext.value4 = obj4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            // Unlisted selectors are left to ModuleBody.match4.
            default:
                return super.match4(moduleMethod, obj, obj2, obj3, obj4, callContext);
        }
    }
}
