package com.prilaren;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Maps each layout this module knows to a small int key, from 1 to 212. INTERNAL_LAYOUT_ID_LOOKUP
 * turns another int into one of these keys. Every value is distinct, so a key found in the lookup
 * names exactly one layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Numbering starts at 1, not 0. SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "no match" without clashing with a real layout.
   */
  private static final int LAYOUT_ACTIVITYADMIRERVIEWPROFILE = 1;

  private static final int LAYOUT_ACTIVITYALBUMLIST = 2;

  private static final int LAYOUT_ACTIVITYBANNEDUSER = 3;

  private static final int LAYOUT_ACTIVITYCROPIMAGE = 4;

  private static final int LAYOUT_ACTIVITYDEBUGMENU = 5;

  private static final int LAYOUT_ACTIVITYFREETRIAL = 6;

  private static final int LAYOUT_ACTIVITYIGPREVIEW = 7;

  private static final int LAYOUT_ACTIVITYIMAGESGRID = 8;

  private static final int LAYOUT_ACTIVITYITSMUTUAL = 9;

  private static final int LAYOUT_ACTIVITYLOCATIONPERMISSION = 10;

  private static final int LAYOUT_ACTIVITYLOGINFACEBOOK = 11;

  private static final int LAYOUT_ACTIVITYMUTUALUPPROMOTION = 12;

  private static final int LAYOUT_ACTIVITYNEWMAIN = 13;

  private static final int LAYOUT_ACTIVITYNEWONBOARDINGMAIN = 14;

  private static final int LAYOUT_ACTIVITYNOTEPAYWALL = 15;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONS = 16;

  private static final int LAYOUT_ACTIVITYPAYWALL = 17;

  private static final int LAYOUT_ACTIVITYPROMOEVENTS = 18;

  private static final int LAYOUT_ACTIVITYUNMATCH = 19;

  private static final int LAYOUT_ACTIVITYVERIFYPROFILEPOSEPICKERNOCAMERA = 20;

  private static final int LAYOUT_ACTIVITYVIDEOCALL = 21;

  private static final int LAYOUT_ACTIVITYVIDEOCALLANSWER = 22;

  private static final int LAYOUT_ACTIVITYVIEWPROFILE = 23;

  private static final int LAYOUT_ACTIVITYWARDHOP = 24;

  /**
   * The COMPOSEFRAGMENT names begin here. They sort after every ACTIVITY name, so their numbers,
   * 25 to 41, follow directly on from 24.
   */
  private static final int LAYOUT_COMPOSEFRAGMENTABOUTYOU = 25;

  private static final int LAYOUT_COMPOSEFRAGMENTANSWERPROMPT = 26;

  private static final int LAYOUT_COMPOSEFRAGMENTDELETEFLOW = 27;

  private static final int LAYOUT_COMPOSEFRAGMENTINTERESTS = 28;

  private static final int LAYOUT_COMPOSEFRAGMENTMEDIAPREVIEW = 29;

  private static final int LAYOUT_COMPOSEFRAGMENTPERSONALINFODATACOLLECTION = 30;

  private static final int LAYOUT_COMPOSEFRAGMENTUPLOADPHOTO = 31;

  /**
   * VERIFY1, VERIFY2 and VERIFY3 sort by their trailing digit, which gives 32, 33 and 34. A
   * VERIFY4 would take 35 and push VERIFYIDENTITY and every later constant up by one.
   */
  private static final int LAYOUT_COMPOSEFRAGMENTVERIFY1 = 32;

  private static final int LAYOUT_COMPOSEFRAGMENTVERIFY2 = 33;

  private static final int LAYOUT_COMPOSEFRAGMENTVERIFY3 = 34;

  private static final int LAYOUT_COMPOSEFRAGMENTVERIFYIDENTITY = 35;

  private static final int LAYOUT_COMPOSEFRAGMENTVIEWALLPROMPTS = 36;

  private static final int LAYOUT_COMPOSEFRAGMENTVIEWPROFILE = 37;

  private static final int LAYOUT_COMPOSEFRAGMENTWELCOME1 = 38;

  private static final int LAYOUT_COMPOSEFRAGMENTWELCOME2 = 39;

  private static final int LAYOUT_COMPOSEFRAGMENTWELCOME3 = 40;

  private static final int LAYOUT_COMPOSEFRAGMENTYOULIKED = 41;

  /**
   * The DIALOG names take 42 to 59. They sort between COMPOSEFRAGMENT and FRAGMENT, so a new
   * dialog layout shifts every FRAGMENT, ITEM and LISTITEM value.
   */
  private static final int LAYOUT_DIALOGABOUTNINJAMODE = 42;

  private static final int LAYOUT_DIALOGABOUTPAUSEACCOUNT = 43;

  private static final int LAYOUT_DIALOGCOMMENTMODAL = 44;

  private static final int LAYOUT_DIALOGCONFIRMACTION = 45;

  private static final int LAYOUT_DIALOGDELETEACCOUNTSUCCESS = 46;

  private static final int LAYOUT_DIALOGDISABLESHARING = 47;

  private static final int LAYOUT_DIALOGLEARNMOREABOUTBOOSTS = 48;

  private static final int LAYOUT_DIALOGLEARNMOREABOUTDEALBREAKER = 49;

  private static final int LAYOUT_DIALOGLEARNMOREABOUTNOTES = 50;

  private static final int LAYOUT_DIALOGONLINESTATUS = 51;

  private static final int LAYOUT_DIALOGPROMOALREADYHAVEMUTUALUP = 52;

  private static final int LAYOUT_DIALOGPROMOINVALIDCODE = 53;

  private static final int LAYOUT_DIALOGPROMOREDEEMCONFIRMATION = 54;

  private static final int LAYOUT_DIALOGPROMOSUCCESSFULLYREDEEMED = 55;

  private static final int LAYOUT_DIALOGPROMPTSMOREOPTIONS = 56;

  private static final int LAYOUT_DIALOGRECONNECTINSTAGRAM = 57;

  private static final int LAYOUT_DIALOGSEEWHOLIKESMEMOREOPTIONS = 58;

  private static final int LAYOUT_DIALOGWARDHOPALERT = 59;

  /**
   * The FRAGMENT names take 60 to 95. FRAGMENTPERSONALINFODATACOLLECTION here is a separate key
   * from COMPOSEFRAGMENTPERSONALINFODATACOLLECTION (30), even though the suffixes match.
   */
  private static final int LAYOUT_FRAGMENTABOUTYOU = 60;

  private static final int LAYOUT_FRAGMENTACCOUNT = 61;

  private static final int LAYOUT_FRAGMENTACTIONSHEET = 62;

  private static final int LAYOUT_FRAGMENTADDITIONALINFORMATION = 63;

  private static final int LAYOUT_FRAGMENTANSWERPROMPT = 64;

  private static final int LAYOUT_FRAGMENTAPPLYFILTERSDATACOLLECTION = 65;

  private static final int LAYOUT_FRAGMENTARCHIVE = 66;

  private static final int LAYOUT_FRAGMENTBEFORECALLMODAL = 67;

  private static final int LAYOUT_FRAGMENTBIRTHDATE = 68;

  private static final int LAYOUT_FRAGMENTCALLRATINGMODAL = 69;

  private static final int LAYOUT_FRAGMENTCHAT = 70;

  private static final int LAYOUT_FRAGMENTCHATLIST = 71;

  private static final int LAYOUT_FRAGMENTCHECKLIST = 72;

  private static final int LAYOUT_FRAGMENTCOACHMARKPERMISSION = 73;

  private static final int LAYOUT_FRAGMENTDISTANCESLIDER = 74;

  private static final int LAYOUT_FRAGMENTDOUBLETHUMBEDSLIDER = 75;

  private static final int LAYOUT_FRAGMENTEDITTEXT = 76;

  private static final int LAYOUT_FRAGMENTHEIGHT = 77;

  private static final int LAYOUT_FRAGMENTHOME = 78;

  private static final int LAYOUT_FRAGMENTNOTEBOOSTREMINDER = 79;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONDETAIL = 80;

  private static final int LAYOUT_FRAGMENTONBOARDINGLIST = 81;

  private static final int LAYOUT_FRAGMENTONBOARDINGSLIDER = 82;

  private static final int LAYOUT_FRAGMENTOUTOFDAILYSWIPES = 83;

  private static final int LAYOUT_FRAGMENTPERSONALINFO = 84;

  private static final int LAYOUT_FRAGMENTPERSONALINFODATACOLLECTION = 85;

  private static final int LAYOUT_FRAGMENTPHOTOCAROUSEL = 86;

  private static final int LAYOUT_FRAGMENTPREFERENCES = 87;

  private static final int LAYOUT_FRAGMENTPUSHNOTIFICATION = 88;

  private static final int LAYOUT_FRAGMENTSEEWHOLIKESME = 89;

  private static final int LAYOUT_FRAGMENTSETTINGS = 90;

  private static final int LAYOUT_FRAGMENTSWIPE = 91;

  private static final int LAYOUT_FRAGMENTVERIFYIDENTITY = 92;

  /**
   * VERIFYIDENTITY2 sorts right after VERIFYIDENTITY, so it gets 93 and the two stay adjacent.
   */
  private static final int LAYOUT_FRAGMENTVERIFYIDENTITY2 = 93;

  private static final int LAYOUT_FRAGMENTVIDCHATPERMISSIONS = 94;

  private static final int LAYOUT_FRAGMENTVIDEOCALLCONNECTING = 95;

  /**
   * The ITEM names take 96 to 177, the largest group. Names that differ only by an INNER or OUTER
   * suffix sit next to each other, for example 99 and 100, and 123 and 124.
   */
  private static final int LAYOUT_ITEMABOUTNINJAMODE = 96;

  private static final int LAYOUT_ITEMACCOUNTSUSPENDED = 97;

  private static final int LAYOUT_ITEMACTIONSHEETITEM = 98;

  private static final int LAYOUT_ITEMADMIRERSOOPFREEINNERWRAPPER = 99;

  private static final int LAYOUT_ITEMADMIRERSOOPFREEOUTERWRAPPER = 100;

  private static final int LAYOUT_ITEMADMIRERSOOPPREMIUMINNERWRAPPER = 101;

  private static final int LAYOUT_ITEMADMIRERSOOPPREMIUMOUTERWRAPPER = 102;

  private static final int LAYOUT_ITEMADMIRERSOUTOFPROFILESFREE = 103;

  private static final int LAYOUT_ITEMADMIRERSOUTOFPROFILESPREMIUM = 104;

  private static final int LAYOUT_ITEMBIRTHDAYSPINNER = 105;

  private static final int LAYOUT_ITEMCOMMENTPHOTOSWLMCOLLAPSED = 106;

  private static final int LAYOUT_ITEMCOMMENTPHOTOTOPROUNDEDCORNERSADMIRERSVIEWPROFILE = 107;

  private static final int LAYOUT_ITEMCOMMENTPROMPTSWLMCOLLAPSED = 108;

  private static final int LAYOUT_ITEMCOMMENTPROMPTTOPROUNDEDCORNERSADMIRERSVIEWPROFILE = 109;

  private static final int LAYOUT_ITEMCOMMENTTRAITSWLMCOLLAPSED = 110;

  private static final int LAYOUT_ITEMCOMMENTTRAITTOPROUNDEDCORNERSADMIRERSVIEWPROFILE = 111;

  private static final int LAYOUT_ITEMCOMMENTUSERPHOTO = 112;

  private static final int LAYOUT_ITEMCOMMENTUSERPHOTOCHAT = 113;

  private static final int LAYOUT_ITEMCOMMENTUSERPROMPT = 114;

  private static final int LAYOUT_ITEMCOMMENTUSERTRAIT = 115;

  private static final int LAYOUT_ITEMCOMMENTUSERTRAITDARK = 116;

  private static final int LAYOUT_ITEMCOPYPOSECONTAINER = 117;

  private static final int LAYOUT_ITEMDISTANCESLIDER = 118;

  private static final int LAYOUT_ITEMDOUBLETAKEBOTTOMCONTAINER = 119;

  private static final int LAYOUT_ITEMDOUBLETAKEPANEL = 120;

  private static final int LAYOUT_ITEMDOUBLETAKETOPCONTAINER = 121;

  private static final int LAYOUT_ITEMEDITPROMPTCONTAINER = 122;

  private static final int LAYOUT_ITEMFILTERSUGGESTIONINNERWRAPPER = 123;

  private static final int LAYOUT_ITEMFILTERSUGGESTIONOUTERWRAPPER = 124;

  private static final int LAYOUT_ITEMFREENOTEWITHMUTUALUPBUTTON = 125;

  private static final int LAYOUT_ITEMFREETRIALMODAL = 126;

  private static final int LAYOUT_ITEMHEIGHTPICKER = 127;

  private static final int LAYOUT_ITEMINCOMINGCOMMENTCARD = 128;

  private static final int LAYOUT_ITEMINCOMINGCOMMENTCARDBACKGROUNDWHITE = 129;

  private static final int LAYOUT_ITEMINCOMINGCOMMENTCARDFULLWIDTHPHOTO = 130;

  private static final int LAYOUT_ITEMINCOMINGDATELINK = 131;

  private static final int LAYOUT_ITEMINPUTBAR = 132;

  private static final int LAYOUT_ITEMLIKEDBUBBLE = 133;

  private static final int LAYOUT_ITEMLOGINBOTTOMSHEET = 134;

  private static final int LAYOUT_ITEMLOGINPOPUP = 135;

  private static final int LAYOUT_ITEMMOREINFOHEADER = 136;

  private static final int LAYOUT_ITEMNEWABOUTUSER = 137;

  private static final int LAYOUT_ITEMNEWBANNER = 138;

  private static final int LAYOUT_ITEMNEWDOT = 139;

  private static final int LAYOUT_ITEMNEWEDITPROFILENAVBARAPP = 140;

  private static final int LAYOUT_ITEMNEWMATCHLIST = 141;

  private static final int LAYOUT_ITEMNOCONVERSATIONS = 142;

  private static final int LAYOUT_ITEMNOTEPAYWALLINAPPPURCHASESQUARE = 143;

  private static final int LAYOUT_ITEMONBOARDINGHEADER = 144;

  private static final int LAYOUT_ITEMONLINESTATUS = 145;

  private static final int LAYOUT_ITEMOUTOFDAILYSWIPES = 146;

  private static final int LAYOUT_ITEMOUTOFPROFILES = 147;

  private static final int LAYOUT_ITEMOUTGOINGCOMMENTCARD = 148;

  /**
   * Letters and digits inside names are ordered as plain characters. PAYWALLA2022 (149) sorts
   * before PAYWALLASUBSCRIPTIONSQUARE (150), because a digit comes before a letter.
   */
  private static final int LAYOUT_ITEMPAYWALLA2022 = 149;

  private static final int LAYOUT_ITEMPAYWALLASUBSCRIPTIONSQUARE = 150;

  private static final int LAYOUT_ITEMPAYWALLB2022 = 151;

  private static final int LAYOUT_ITEMPAYWALLBSUBSCRIPTIONSQUARE = 152;

  private static final int LAYOUT_ITEMPAYWALLBSUBSCRIPTIONSQUARECONTAINER = 153;

  private static final int LAYOUT_ITEMPINKBULLETPOINT = 154;

  private static final int LAYOUT_ITEMPOLITICALALIGNMENTINTEREST = 155;

  private static final int LAYOUT_ITEMPOLITICALALIGNMENTINTERESTFORCOMPOSE = 156;

  private static final int LAYOUT_ITEMPREMIUMHEADER = 157;

  private static final int LAYOUT_ITEMPROFILEINFO = 158;

  private static final int LAYOUT_ITEMPROMPTFORVIEWALLCONTAINER = 159;

  private static final int LAYOUT_ITEMREADRECEIPT = 160;

  private static final int LAYOUT_ITEMREPORTSUBMITTED = 161;

  private static final int LAYOUT_ITEMRETRYSEND = 162;

  private static final int LAYOUT_ITEMSEEWHOLIKESMEHEADER = 163;

  private static final int LAYOUT_ITEMSELECTCONVERSATIONPROMPTCONTAINER = 164;

  private static final int LAYOUT_ITEMSUSPENDEDFROZENBOTTOMCONTENT = 165;

  private static final int LAYOUT_ITEMSUSPENDEDFROZENTOPCONTENT = 166;

  private static final int LAYOUT_ITEMSUSPENDEDPENDINGREVIEWBOTTOMCONTENT = 167;

  private static final int LAYOUT_ITEMSUSPENDEDPENDINGREVIEWTOPCONTENT = 168;

  private static final int LAYOUT_ITEMSUSPENDEDTAKEACTIONBOTTOMCONTENT = 169;

  private static final int LAYOUT_ITEMSUSPENDEDTAKEACTIONTOPCONTENT = 170;

  private static final int LAYOUT_ITEMSWLMONLYLOAD50ADMIRERSINNERWRAPPER = 171;

  private static final int LAYOUT_ITEMSWLMONLYLOAD50ADMIRERSOUTERWRAPPER = 172;

  private static final int LAYOUT_ITEMSWLMSKELETONLOADER = 173;

  private static final int LAYOUT_ITEMTABBARHEADER = 174;

  private static final int LAYOUT_ITEMUPGRADEBUTTON = 175;

  private static final int LAYOUT_ITEMVERIFYIDENTITYFINALSCREENCONTAINER = 176;

  private static final int LAYOUT_ITEMVERIFYINGPURCHASEDIALOG = 177;

  /**
   * The LISTITEM names take 178 to 209. They follow every ITEM name because "ITEM" sorts before
   * "LISTITEM".
   */
  private static final int LAYOUT_LISTITEMBASICUSERINFO = 178;

  private static final int LAYOUT_LISTITEMBASICUSERINFOUPDATED = 179;

  private static final int LAYOUT_LISTITEMCOMMONCOMPONENTHEADERCELL = 180;

  private static final int LAYOUT_LISTITEMCOMMONCOMPONENTTEXTBUBBLECELL = 181;

  private static final int LAYOUT_LISTITEMDEBUGBUTTON = 182;

  private static final int LAYOUT_LISTITEMDEBUGLABELANDSWITCH = 183;

  private static final int LAYOUT_LISTITEMDEBUGLANGUAGECHANGE = 184;

  private static final int LAYOUT_LISTITEMDEBUGRADIOGROUP = 185;

  private static final int LAYOUT_LISTITEMDEBUGSUBTITLE = 186;

  private static final int LAYOUT_LISTITEMDEBUGTITLEANDVALUE = 187;

  private static final int LAYOUT_LISTITEMDEBUGVIEWPROFILE = 188;

  private static final int LAYOUT_LISTITEMEDITCONVERSATIONPROMPT = 189;

  private static final int LAYOUT_LISTITEMEXTENDEDINFOPOLITICALALIGNMENT = 190;

  private static final int LAYOUT_LISTITEMEXTENDEDINFOPOLITICALALIGNMENTNOMARGIN = 191;

  private static final int LAYOUT_LISTITEMEXTENDEDINFOPOLITICALALIGNMENTWHITE = 192;

  private static final int LAYOUT_LISTITEMFILTERSUGGESTION = 193;

  private static final int LAYOUT_LISTITEMFREETRIALFOOTER = 194;

  private static final int LAYOUT_LISTITEMFREETRIALHEADER = 195;

  private static final int LAYOUT_LISTITEMFREETRIALPREMIUMFEATURE = 196;

  private static final int LAYOUT_LISTITEMFREETRIALTITLE = 197;

  private static final int LAYOUT_LISTITEMINSTAGRAMTILE = 198;

  private static final int LAYOUT_LISTITEMNOTIFICATION = 199;

  private static final int LAYOUT_LISTITEMNOTIFICATIONSETTINGSEMPTYROW = 200;

  private static final int LAYOUT_LISTITEMNOTIFICATIONSETTINGSEMPTYROWSMALL = 201;

  private static final int LAYOUT_LISTITEMNOTIFICATIONSETTINGSSWITCHROW = 202;

  private static final int LAYOUT_LISTITEMONBOARDINGFREESWITCHCELL = 203;

  private static final int LAYOUT_LISTITEMONBOARDINGLISTTITLE = 204;

  private static final int LAYOUT_LISTITEMONBOARDINGTEXTBUBBLECELLAPP = 205;

  private static final int LAYOUT_LISTITEMPROMPTFORVIEWALL = 206;

  private static final int LAYOUT_LISTITEMSELECTCONVERSATIONPROMPT = 207;

  private static final int LAYOUT_LISTITEMSETTINGSMENUITEM = 208;

  private static final int LAYOUT_LISTITEMSOCIALMEDIA = 209;

  /**
   * The last three names have no shared prefix and take 210 to 212. PAGEINDICATOR is the highest
   * value, which is what the lookup capacity below matches.
   */
  private static final int LAYOUT_MUTUALUPSETTINGSSCREEN = 210;

  private static final int LAYOUT_NEWMESSAGENOTIFICATION = 211;

  private static final int LAYOUT_PAGEINDICATOR = 212;

  /**
   * The capacity of 212 equals the number of LAYOUT_ constants, from 1 to 212. It is only a
   * starting size, because SparseIntArray grows past it. Keep it in step with the highest constant
   * so the array is not resized when filled once.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(212);

}
