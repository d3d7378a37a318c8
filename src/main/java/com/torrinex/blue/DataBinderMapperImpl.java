/*
 * Resolves Android data binding requests for the layouts of this module. An R.layout id is first
 * turned into a dense local number from 1 to 104 through layoutIds. getDataBinder then switches on
 * that number, checks the root view's tag and constructs the matching binding class. getLayoutId
 * runs the other way, from a root tag back to an R.layout id, and convertBrIdToString turns BR
 * variable ids into names. Each layout must agree across its constant, its layoutIds entry, its
 * switch case and its tag entry, or lookups for it give 0 or null, or throw.
 */
package com.torrinex.blue;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrinex.blue.expense.BR;
import com.torrinex.blue.expense.R;

import app.databinding.InvalidTokenBinding;
import app.databinding.MainBindingImpl;
import app.databinding.MainAppBinding;
import app.databinding.MainAppMenuBinding2;
import app.databinding.MainAppMenuBindingImpl;
import app.databinding.ZenneraPayloadsBinding;
import app.databinding.RemoveCompanyBinding;
import app.databinding.SettingsBinding;
import app.databinding.AddConnectCompanyBinding2;
import app.databinding.AuthenticationNavigationBinding;
import app.databinding.AboutBindingImpl;
import app.databinding.SingleListArchiveBindingImpl;
import app.databinding.ElreTixBinding;
import app.databinding.CountrySelectionBinding;
import app.databinding.FeedbackBinding;
import app.databinding.LoginActBinding;
import app.databinding.TutorialBinding;
import app.databinding.MetadataNavigatorBinding;
import app.databinding.QrScanBindingImpl;
import app.databinding.ServerListBinding;
import app.databinding.ServiceTermsBinding2;
import app.databinding.EvriLinBinding;
import app.databinding.SeveraPhaseBinding;
import app.databinding.TabbedArchiveBinding;
import app.databinding.CurrencyListBindingImpl;
import app.databinding.ExpenseCurrenciesBindingImpl;
import app.databinding.ExpenseTypesBinding;
import app.databinding.SeveraProductsBinding2;
import app.databinding.SeveraTaxesBinding;
import app.databinding.AboutBinding2;
import app.databinding.AlreDexArchiveBinding2;
import app.databinding.CameraCaptureBindingImpl;
import app.databinding.SingleSelectCompanyBinding;
import app.databinding.CropBinding2;
import app.databinding.ForgotPassBinding;
import app.databinding.DocumentHistoryBinding;
import app.databinding.IntegrationsFragBinding;
import app.databinding.AlreDexLoginBinding;
import app.databinding.MainLoginBinding;
import app.databinding.ExpenseEntryBinding;
import app.databinding.ExpenseFormBinding;
import app.databinding.SmartScanExpenseBinding2;
import app.databinding.ExpenseDetailsBinding;
import app.databinding.AlreDexMetadataBinding2;
import app.databinding.AlreDexMetadataBindingImpl;
import app.databinding.ExpenseAlreDexBinding;
import app.databinding.AlreDexNoBinding2;
import app.databinding.AlreDexSeFormBinding;
import app.databinding.AlreDexMetadataBinding5;
import app.databinding.AlreDexBottomSlideBinding;
import app.databinding.AlreDexMetadataBinding6;
import app.databinding.AlreDexMetadataBinding7;
import app.databinding.SmartScanExpenseBinding;
import app.databinding.SmartScanExpenseBindingImpl;
import app.databinding.MelviDorSmartScanBinding;
import app.databinding.ExpenseFormBinding2;
import app.databinding.ExpenseSmartScanBinding;
import app.databinding.ExpenseSmartScanBinding2;
import app.databinding.ExpenseSmartScanBinding3;
import app.databinding.SmartScanExpenseBindingImpl2;
import databinding.SeveraMetadataBindingImpl;
import app.databinding.CameraPreviewBinding2;
import app.databinding.SelectCompaniesBinding;
import app.databinding.SentDocumentBinding;
import app.databinding.TutorialBinding2;
import app.databinding.UnsentDocumentBinding;
import app.databinding.IntegrationItemBindingImpl;
import app.databinding.SectionedHeaderBinding;
import app.databinding.AppRateBinding;
import app.databinding.CardItemBindingImpl;
import app.databinding.ExpenseItemBinding;
import app.databinding.ExpenseItemBinding2;
import app.databinding.ItemRowBinding;
import app.databinding.AlreDexRowBinding;
import app.databinding.ExpenseItemBinding3;
import app.databinding.AlreDexSimpleBinding;
import app.databinding.SingleItemBindingImpl;
import app.databinding.CountryItemBinding;
import app.databinding.CurrencyItemBindingImpl;
import app.databinding.ExpenseCurrencyRowBinding;
import app.databinding.ItemBinding;
import app.databinding.ExpenseTypeBinding;
import app.databinding.CompanyItemBindingImpl;
import app.databinding.BlueListItemSeveraPhaseBinding;
import app.databinding.ProductItemBinding;
import app.databinding.TaxItemBinding;
import app.databinding.HeaderTitleBinding;
import app.databinding.CompanyMenuItemBinding;
import app.databinding.SmartScanBindingImpl;
import app.databinding.FocusMarkerBindingImpl;
import app.databinding.AddCompaniesBinding;
import app.databinding.FirebaseInstallIdBinding;
import app.databinding.ConnectLoginBindingImpl;
import app.databinding.SmartScanFormBinding;
import app.databinding.RevokedTokenInfoBinding;
import app.databinding.SelectCurrentCompanyBindingImpl;
import app.databinding.TokenRefreshBinding2;
import app.databinding.TokenRevokeBinding2;
import app.databinding.CredentialsFormBinding;
import app.databinding.ItemRowBinding2;
import app.databinding.TextColorBinding;
import app.databinding.CompanyItemBindingImpl2;
import app.databinding.AddCompanyItemBindingImpl;
import app.databinding.CompanyItemBinding;
import app.databinding.LoginBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper that the data binding runtime asks for bindings of this module's layouts. It holds no
 * instance state. Every table is static and written once in a static initializer, so any number of
 * instances behave the same, and lookups only read shared data once class initialization has
 * finished.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 104 with no gaps, one per entry in layoutIds. Zero is left
   * unused, and that matters: SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * reads 0 as a layout this mapper does not handle. A new layout takes the next free number, 105.
   */
  private static final int LAYOUT_ACTIVITYADDCOMPANIES = 1;

  private static final int LAYOUT_ACTIVITYADDCONNECTCOMPANY = 2;

  private static final int LAYOUT_ACTIVITYCONNECTAUTH = 3;

  private static final int LAYOUT_ACTIVITYINVALIDTOKEN = 4;

  private static final int LAYOUT_ACTIVITYMAINAPP = 5;

  private static final int LAYOUT_ACTIVITYMAINAPPBAR = 6;

  /**
   * Number 7 is the only layout with two accepted root tags. getDataBinder chooses between two
   * binding classes for it by the folder prefix of the tag.
   */
  private static final int LAYOUT_ACTIVITYMAINAPPMENU = 7;

  /**
   * The constant's wording and the layout it is paired with differ (activity_zennera_payloads).
   * Only the put in the static block and the case in getDataBinder tie them together, so the name
   * itself has no effect on any lookup.
   */
  private static final int LAYOUT_ACTIVITYNETVISORPAYLOADS = 8;

  private static final int LAYOUT_ACTIVITYREMOVECOMPANY = 9;

  private static final int LAYOUT_ACTIVITYSETTINGS = 10;

  private static final int LAYOUT_BLUEACTIVITYABOUT = 11;

  private static final int LAYOUT_BLUEACTIVITYARCHIVE = 12;

  private static final int LAYOUT_BLUEACTIVITYAUTOINVOICECURRENCY = 13;

  private static final int LAYOUT_BLUEACTIVITYCOUNTRYSELECTION = 14;

  private static final int LAYOUT_BLUEACTIVITYFEEDBACK = 15;

  private static final int LAYOUT_BLUEACTIVITYLOGIN = 16;

  private static final int LAYOUT_BLUEACTIVITYLOGINTUTORIAL = 17;

  private static final int LAYOUT_BLUEACTIVITYMETADATA = 18;

  private static final int LAYOUT_BLUEACTIVITYQRCAMERA = 19;

  private static final int LAYOUT_BLUEACTIVITYSERVERLIST = 20;

  private static final int LAYOUT_BLUEACTIVITYSERVICETERMS = 21;

  private static final int LAYOUT_BLUEACTIVITYSEVERACASE = 22;

  private static final int LAYOUT_BLUEACTIVITYSEVERAPHASE = 23;

  private static final int LAYOUT_BLUEACTIVITYTABBLEDARCHIVELIST = 24;

  /**
   * Numbers 25 to 29 belong to the bottom-sheet layouts. Like every number up to 50, their cases
   * sit in the first, unguarded switch of getDataBinder.
   */
  private static final int LAYOUT_BLUEBOTTOMSHEETCURRENCIES = 25;

  private static final int LAYOUT_BLUEBOTTOMSHEETEXPENSECURRENCIES = 26;

  private static final int LAYOUT_BLUEBOTTOMSHEETEXPENSETYPES = 27;

  private static final int LAYOUT_BLUEBOTTOMSHEETSEVERAPRODUCTS = 28;

  private static final int LAYOUT_BLUEBOTTOMSHEETSEVERATAXES = 29;

  private static final int LAYOUT_BLUEFRAGMENTABOUT = 30;

  private static final int LAYOUT_BLUEFRAGMENTARCHIVEAUTOINVOICE = 31;

  private static final int LAYOUT_BLUEFRAGMENTCAMERA = 32;

  private static final int LAYOUT_BLUEFRAGMENTCOMPANY = 33;

  private static final int LAYOUT_BLUEFRAGMENTCROP = 34;

  private static final int LAYOUT_BLUEFRAGMENTFORGOTPASS = 35;

  private static final int LAYOUT_BLUEFRAGMENTHISTORY = 36;

  private static final int LAYOUT_BLUEFRAGMENTINTEGRATIONS = 37;

  private static final int LAYOUT_BLUEFRAGMENTLOGIN = 38;

  private static final int LAYOUT_BLUEFRAGMENTLOGINAUTOINVOICE = 39;

  private static final int LAYOUT_BLUEFRAGMENTMETADATAACCOUNTVIEW = 40;

  private static final int LAYOUT_BLUEFRAGMENTMETADATAADMINISTRATION = 41;

  private static final int LAYOUT_BLUEFRAGMENTMETADATAADMINISTRATIONFI = 42;

  private static final int LAYOUT_BLUEFRAGMENTMETADATAADMINISTRATIONNO = 43;

  private static final int LAYOUT_BLUEFRAGMENTMETADATAAUTOINVOICE = 44;

  private static final int LAYOUT_BLUEFRAGMENTMETADATAAUTOINVOICEDETAILED = 45;

  private static final int LAYOUT_BLUEFRAGMENTMETADATAAUTOINVOICEDETAILEDNL = 46;

  private static final int LAYOUT_BLUEFRAGMENTMETADATAAUTOINVOICEDETAILEDNO = 47;

  private static final int LAYOUT_BLUEFRAGMENTMETADATAAUTOINVOICEDETAILEDSE = 48;

  private static final int LAYOUT_BLUEFRAGMENTMETADATAAUTOINVOICENL = 49;

  /**
   * 50 is the last number whose case sits in the first switch, the only switch that runs for every
   * known number.
   */
  private static final int LAYOUT_BLUEFRAGMENTMETADATAAUTOINVOICENO = 50;

  /**
   * 51 is the first number handled by the second switch, which getDataBinder enters only for
   * numbers above 50. A case for any number of 50 or below placed there would never be reached.
   */
  private static final int LAYOUT_BLUEFRAGMENTMETADATAAUTOINVOICESE = 51;

  private static final int LAYOUT_BLUEFRAGMENTMETADATAAUTOINVOICESIMPLE = 52;

  private static final int LAYOUT_BLUEFRAGMENTMETADATAEACCOUNTING = 53;

  private static final int LAYOUT_BLUEFRAGMENTMETADATAEACCOUNTINGFI = 54;

  private static final int LAYOUT_BLUEFRAGMENTMETADATAEACCOUNTINGNO = 55;

  private static final int LAYOUT_BLUEFRAGMENTMETADATAEACCOUNTINGSE = 56;

  private static final int LAYOUT_BLUEFRAGMENTMETADATAEXPENSE = 57;

  private static final int LAYOUT_BLUEFRAGMENTMETADATAEXPENSESEFI = 58;

  private static final int LAYOUT_BLUEFRAGMENTMETADATAMAMUT = 59;

  private static final int LAYOUT_BLUEFRAGMENTMETADATANETVISOR = 60;

  private static final int LAYOUT_BLUEFRAGMENTMETADATASEVERA = 61;

  private static final int LAYOUT_BLUEFRAGMENTPREVIEW = 62;

  private static final int LAYOUT_BLUEFRAGMENTSELECTCOMPANIES = 63;

  private static final int LAYOUT_BLUEFRAGMENTSENTDOC = 64;

  private static final int LAYOUT_BLUEFRAGMENTTUTORIALPAGE = 65;

  private static final int LAYOUT_BLUEFRAGMENTUNSENTDOC = 66;

  /**
   * Numbers 67 to 90 cover list items, headers and small widgets. All of them are matched in the
   * second switch, together with the fragment layouts from 51 upward.
   */
  private static final int LAYOUT_BLUEINTEGRATIONITEM = 67;

  private static final int LAYOUT_BLUELISTHEADERSERVER = 68;

  private static final int LAYOUT_BLUELISTITEMAPPRATE = 69;

  private static final int LAYOUT_BLUELISTITEMARCHIVEACCOUNTVIEW = 70;

  private static final int LAYOUT_BLUELISTITEMARCHIVEADMIN = 71;

  private static final int LAYOUT_BLUELISTITEMARCHIVEATTACH = 72;

  private static final int LAYOUT_BLUELISTITEMARCHIVEAUTOINVOICE = 73;

  private static final int LAYOUT_BLUELISTITEMARCHIVEEACCOUNTING = 74;

  private static final int LAYOUT_BLUELISTITEMARCHIVENETVISOR = 75;

  private static final int LAYOUT_BLUELISTITEMARCHIVESEVERA = 76;

  private static final int LAYOUT_BLUELISTITEMARCHIVESIMPLE = 77;

  private static final int LAYOUT_BLUELISTITEMCOUNTRY = 78;

  private static final int LAYOUT_BLUELISTITEMCURRENCY = 79;

  private static final int LAYOUT_BLUELISTITEMCURRENCYSIMPLE = 80;

  private static final int LAYOUT_BLUELISTITEMEXPENSECURRENCY = 81;

  private static final int LAYOUT_BLUELISTITEMEXPENSETYPE = 82;

  private static final int LAYOUT_BLUELISTITEMSERVER = 83;

  private static final int LAYOUT_BLUELISTITEMSEVERAPHASE = 84;

  private static final int LAYOUT_BLUELISTITEMSEVERAPRODUCT = 85;

  private static final int LAYOUT_BLUELISTITEMSEVERATAX = 86;

  private static final int LAYOUT_BLUELISTSECTIONHEADER = 87;

  private static final int LAYOUT_BLUEMENUCOMPANYITEM = 88;

  private static final int LAYOUT_BLUESMARTSCANSTATUSLAYOUT = 89;

  private static final int LAYOUT_CAMERAFOCUSMARKER = 90;

  private static final int LAYOUT_FRAGMENTADDCOMPANIES = 91;

  private static final int LAYOUT_FRAGMENTFIREBASEINSTALLID = 92;

  private static final int LAYOUT_FRAGMENTLOGINCONNECT = 93;

  private static final int LAYOUT_FRAGMENTMETADATAFIVALDI = 94;

  private static final int LAYOUT_FRAGMENTREVOKEDCONNECTTOKEN = 95;

  private static final int LAYOUT_FRAGMENTSELECTCURENTCOMPANY = 96;

  private static final int LAYOUT_FRAGMENTTOKENREFRESH = 97;

  private static final int LAYOUT_FRAGMENTTOKENREVOKE = 98;

  private static final int LAYOUT_FRAGMENTUSERCREDENTIALS = 99;

  /**
   * 100 is the last number with its case in the second switch. Numbers above it fall through that
   * switch and reach the final guard.
   */
  private static final int LAYOUT_LISTITEMARCHIVEFIVALDI = 100;

  /**
   * 101 opens the third block, which is entered only when the number is above 100.
   */
  private static final int LAYOUT_LISTITEMCASEANDPHASE = 101;

  private static final int LAYOUT_LISTITEMCOMPANY = 102;

  private static final int LAYOUT_LISTITEMCOMPANYSINGLE = 103;

  /**
   * 104 is the highest number and equals the capacity given to layoutIds. A layout added as 105
   * needs a case in a switch whose guard admits it, plus its layoutIds entry and its tag in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_LISTITEMCURRENTCOMPANY = 104;

  /**
   * Maps R.layout ids to the local numbers above, and both getDataBinder overloads read it.
   * SparseIntArray keeps its keys sorted and finds them by binary search. The capacity of 104
   * equals the number of puts, so filling it never grows the backing arrays.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(104);

  static {
    // Runs once, when the class is initialized, so the table is full before any getDataBinder call
    // can read it. Each R.layout value appears here once. A second put for the same key would
    // replace the earlier number rather than add an entry, which would leave one local number
    // unreachable.
    layoutIds.put(R.layout.activity_add_companies, LAYOUT_ACTIVITYADDCOMPANIES);
    layoutIds.put(R.layout.activity_add_connect_company, LAYOUT_ACTIVITYADDCONNECTCOMPANY);
    layoutIds.put(R.layout.activity_connect_auth, LAYOUT_ACTIVITYCONNECTAUTH);
    layoutIds.put(R.layout.activity_invalid_token, LAYOUT_ACTIVITYINVALIDTOKEN);
    layoutIds.put(R.layout.activity_main_app, LAYOUT_ACTIVITYMAINAPP);
    layoutIds.put(R.layout.activity_main_app_bar, LAYOUT_ACTIVITYMAINAPPBAR);
    layoutIds.put(R.layout.activity_main_app_menu, LAYOUT_ACTIVITYMAINAPPMENU);
    // The key is activity_zennera_payloads while the constant reads NETVISORPAYLOADS. Only the
    // value 8 has to match the case in getDataBinder, so keep the value, not the wording, in step.
    layoutIds.put(R.layout.activity_zennera_payloads, LAYOUT_ACTIVITYNETVISORPAYLOADS);
    layoutIds.put(R.layout.activity_remove_company, LAYOUT_ACTIVITYREMOVECOMPANY);
    layoutIds.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    layoutIds.put(R.layout.blue_activity_about, LAYOUT_BLUEACTIVITYABOUT);
    layoutIds.put(R.layout.blue_activity_archive, LAYOUT_BLUEACTIVITYARCHIVE);
    // The key is blue_activity_alredex_currency and the constant reads AUTOINVOICECURRENCY. The
    // number 13 is what the switch compares, so that value must agree with the case below.
    layoutIds.put(R.layout.blue_activity_alredex_currency, LAYOUT_BLUEACTIVITYAUTOINVOICECURRENCY);
    layoutIds.put(R.layout.blue_activity_country_selection, LAYOUT_BLUEACTIVITYCOUNTRYSELECTION);
    layoutIds.put(R.layout.blue_activity_feedback, LAYOUT_BLUEACTIVITYFEEDBACK);
    layoutIds.put(R.layout.blue_activity_login, LAYOUT_BLUEACTIVITYLOGIN);
    layoutIds.put(R.layout.blue_activity_login_tutorial, LAYOUT_BLUEACTIVITYLOGINTUTORIAL);
    layoutIds.put(R.layout.blue_activity_metadata, LAYOUT_BLUEACTIVITYMETADATA);
    layoutIds.put(R.layout.blue_activity_qr_camera, LAYOUT_BLUEACTIVITYQRCAMERA);
    layoutIds.put(R.layout.blue_activity_server_list, LAYOUT_BLUEACTIVITYSERVERLIST);
    layoutIds.put(R.layout.blue_activity_service_terms, LAYOUT_BLUEACTIVITYSERVICETERMS);
    layoutIds.put(R.layout.blue_activity_severa_case, LAYOUT_BLUEACTIVITYSEVERACASE);
    layoutIds.put(R.layout.blue_activity_severa_phase, LAYOUT_BLUEACTIVITYSEVERAPHASE);
    layoutIds.put(R.layout.blue_activity_tabbled_archive_list, LAYOUT_BLUEACTIVITYTABBLEDARCHIVELIST);
    layoutIds.put(R.layout.blue_bottom_sheet_currencies, LAYOUT_BLUEBOTTOMSHEETCURRENCIES);
    layoutIds.put(R.layout.blue_bottom_sheet_expense_currencies, LAYOUT_BLUEBOTTOMSHEETEXPENSECURRENCIES);
    layoutIds.put(R.layout.blue_bottom_sheet_expense_types, LAYOUT_BLUEBOTTOMSHEETEXPENSETYPES);
    layoutIds.put(R.layout.blue_bottom_sheet_severa_products, LAYOUT_BLUEBOTTOMSHEETSEVERAPRODUCTS);
    layoutIds.put(R.layout.blue_bottom_sheet_severa_taxes, LAYOUT_BLUEBOTTOMSHEETSEVERATAXES);
    layoutIds.put(R.layout.blue_fragment_about, LAYOUT_BLUEFRAGMENTABOUT);
    layoutIds.put(R.layout.blue_fragment_archive_alredex, LAYOUT_BLUEFRAGMENTARCHIVEAUTOINVOICE);
    layoutIds.put(R.layout.blue_fragment_camera, LAYOUT_BLUEFRAGMENTCAMERA);
    layoutIds.put(R.layout.blue_fragment_company, LAYOUT_BLUEFRAGMENTCOMPANY);
    layoutIds.put(R.layout.blue_fragment_crop, LAYOUT_BLUEFRAGMENTCROP);
    layoutIds.put(R.layout.blue_fragment_forgot_pass, LAYOUT_BLUEFRAGMENTFORGOTPASS);
    layoutIds.put(R.layout.blue_fragment_history, LAYOUT_BLUEFRAGMENTHISTORY);
    layoutIds.put(R.layout.blue_fragment_integrations, LAYOUT_BLUEFRAGMENTINTEGRATIONS);
    layoutIds.put(R.layout.blue_fragment_login, LAYOUT_BLUEFRAGMENTLOGIN);
    layoutIds.put(R.layout.blue_fragment_login_alredex, LAYOUT_BLUEFRAGMENTLOGINAUTOINVOICE);
    layoutIds.put(R.layout.blue_fragment_metadata_account_view, LAYOUT_BLUEFRAGMENTMETADATAACCOUNTVIEW);
    layoutIds.put(R.layout.blue_fragment_metadata_administration, LAYOUT_BLUEFRAGMENTMETADATAADMINISTRATION);
    layoutIds.put(R.layout.blue_fragment_metadata_administration_fi, LAYOUT_BLUEFRAGMENTMETADATAADMINISTRATIONFI);
    layoutIds.put(R.layout.blue_fragment_metadata_administration_no, LAYOUT_BLUEFRAGMENTMETADATAADMINISTRATIONNO);
    layoutIds.put(R.layout.blue_fragment_metadata_alredex, LAYOUT_BLUEFRAGMENTMETADATAAUTOINVOICE);
    layoutIds.put(R.layout.blue_fragment_metadata_alredex_detailed, LAYOUT_BLUEFRAGMENTMETADATAAUTOINVOICEDETAILED);
    layoutIds.put(R.layout.blue_fragment_metadata_alredex_detailed_nl, LAYOUT_BLUEFRAGMENTMETADATAAUTOINVOICEDETAILEDNL);
    layoutIds.put(R.layout.blue_fragment_metadata_alredex_detailed_no, LAYOUT_BLUEFRAGMENTMETADATAAUTOINVOICEDETAILEDNO);
    layoutIds.put(R.layout.blue_fragment_metadata_alredex_detailed_se, LAYOUT_BLUEFRAGMENTMETADATAAUTOINVOICEDETAILEDSE);
    layoutIds.put(R.layout.blue_fragment_metadata_alredex_nl, LAYOUT_BLUEFRAGMENTMETADATAAUTOINVOICENL);
    layoutIds.put(R.layout.blue_fragment_metadata_alredex_no, LAYOUT_BLUEFRAGMENTMETADATAAUTOINVOICENO);
    layoutIds.put(R.layout.blue_fragment_metadata_alredex_se, LAYOUT_BLUEFRAGMENTMETADATAAUTOINVOICESE);
    layoutIds.put(R.layout.blue_fragment_metadata_alredex_simple, LAYOUT_BLUEFRAGMENTMETADATAAUTOINVOICESIMPLE);
    // Numbers 53 to 56 pair the blue_fragment_metadata_melvidor layouts with EACCOUNTING
    // constants. All four are above 50, so their cases live in the second switch.
    layoutIds.put(R.layout.blue_fragment_metadata_melvidor, LAYOUT_BLUEFRAGMENTMETADATAEACCOUNTING);
    layoutIds.put(R.layout.blue_fragment_metadata_melvidor_fi, LAYOUT_BLUEFRAGMENTMETADATAEACCOUNTINGFI);
    layoutIds.put(R.layout.blue_fragment_metadata_melvidor_no, LAYOUT_BLUEFRAGMENTMETADATAEACCOUNTINGNO);
    layoutIds.put(R.layout.blue_fragment_metadata_melvidor_se, LAYOUT_BLUEFRAGMENTMETADATAEACCOUNTINGSE);
    layoutIds.put(R.layout.blue_fragment_metadata_expense, LAYOUT_BLUEFRAGMENTMETADATAEXPENSE);
    layoutIds.put(R.layout.blue_fragment_metadata_expense_se_fi, LAYOUT_BLUEFRAGMENTMETADATAEXPENSESEFI);
    // Number 59 pairs blue_fragment_metadata_dravotix with a constant named MAMUT. As with the
    // other mismatched names, only the numeric value links this entry to its case.
    layoutIds.put(R.layout.blue_fragment_metadata_dravotix, LAYOUT_BLUEFRAGMENTMETADATAMAMUT);
    layoutIds.put(R.layout.blue_fragment_metadata_zennera, LAYOUT_BLUEFRAGMENTMETADATANETVISOR);
    layoutIds.put(R.layout.blue_fragment_metadata_severa, LAYOUT_BLUEFRAGMENTMETADATASEVERA);
    layoutIds.put(R.layout.blue_fragment_preview, LAYOUT_BLUEFRAGMENTPREVIEW);
    layoutIds.put(R.layout.blue_fragment_select_companies, LAYOUT_BLUEFRAGMENTSELECTCOMPANIES);
    layoutIds.put(R.layout.blue_fragment_sent_doc, LAYOUT_BLUEFRAGMENTSENTDOC);
    layoutIds.put(R.layout.blue_fragment_tutorial_page, LAYOUT_BLUEFRAGMENTTUTORIALPAGE);
    layoutIds.put(R.layout.blue_fragment_unsent_doc, LAYOUT_BLUEFRAGMENTUNSENTDOC);
    layoutIds.put(R.layout.blue_integration_item, LAYOUT_BLUEINTEGRATIONITEM);
    layoutIds.put(R.layout.blue_list_header_server, LAYOUT_BLUELISTHEADERSERVER);
    layoutIds.put(R.layout.blue_list_item_app_rate, LAYOUT_BLUELISTITEMAPPRATE);
    layoutIds.put(R.layout.blue_list_item_archive_accountview, LAYOUT_BLUELISTITEMARCHIVEACCOUNTVIEW);
    layoutIds.put(R.layout.blue_list_item_archive_admin, LAYOUT_BLUELISTITEMARCHIVEADMIN);
    layoutIds.put(R.layout.blue_list_item_archive_attach, LAYOUT_BLUELISTITEMARCHIVEATTACH);
    layoutIds.put(R.layout.blue_list_item_archive_alredex, LAYOUT_BLUELISTITEMARCHIVEAUTOINVOICE);
    layoutIds.put(R.layout.blue_list_item_archive_melvidor, LAYOUT_BLUELISTITEMARCHIVEEACCOUNTING);
    layoutIds.put(R.layout.blue_list_item_archive_zennera, LAYOUT_BLUELISTITEMARCHIVENETVISOR);
    layoutIds.put(R.layout.blue_list_item_archive_severa, LAYOUT_BLUELISTITEMARCHIVESEVERA);
    layoutIds.put(R.layout.blue_list_item_archive_simple, LAYOUT_BLUELISTITEMARCHIVESIMPLE);
    layoutIds.put(R.layout.blue_list_item_country, LAYOUT_BLUELISTITEMCOUNTRY);
    layoutIds.put(R.layout.blue_list_item_currency, LAYOUT_BLUELISTITEMCURRENCY);
    layoutIds.put(R.layout.blue_list_item_currency_simple, LAYOUT_BLUELISTITEMCURRENCYSIMPLE);
    layoutIds.put(R.layout.blue_list_item_expense_currency, LAYOUT_BLUELISTITEMEXPENSECURRENCY);
    layoutIds.put(R.layout.blue_list_item_expense_type, LAYOUT_BLUELISTITEMEXPENSETYPE);
    layoutIds.put(R.layout.blue_list_item_server, LAYOUT_BLUELISTITEMSERVER);
    layoutIds.put(R.layout.blue_list_item_severa_phase, LAYOUT_BLUELISTITEMSEVERAPHASE);
    layoutIds.put(R.layout.blue_list_item_severa_product, LAYOUT_BLUELISTITEMSEVERAPRODUCT);
    layoutIds.put(R.layout.blue_list_item_severa_tax, LAYOUT_BLUELISTITEMSEVERATAX);
    layoutIds.put(R.layout.blue_list_section_header, LAYOUT_BLUELISTSECTIONHEADER);
    layoutIds.put(R.layout.blue_menu_company_item, LAYOUT_BLUEMENUCOMPANYITEM);
    layoutIds.put(R.layout.blue_smartscan_status_layout, LAYOUT_BLUESMARTSCANSTATUSLAYOUT);
    layoutIds.put(R.layout.camera_focus_marker, LAYOUT_CAMERAFOCUSMARKER);
    layoutIds.put(R.layout.fragment_add_companies, LAYOUT_FRAGMENTADDCOMPANIES);
    layoutIds.put(R.layout.fragment_firebase_install_id, LAYOUT_FRAGMENTFIREBASEINSTALLID);
    layoutIds.put(R.layout.fragment_login_connect, LAYOUT_FRAGMENTLOGINCONNECT);
    // Numbers 94 and 100 pair the galnolix layouts with FIVALDI constants. Both cases are in the
    // second switch, because 94 and 100 fall in the range 51 to 100.
    layoutIds.put(R.layout.fragment_metadata_galnolix, LAYOUT_FRAGMENTMETADATAFIVALDI);
    layoutIds.put(R.layout.fragment_revoked_connect_token, LAYOUT_FRAGMENTREVOKEDCONNECTTOKEN);
    layoutIds.put(R.layout.fragment_select_curent_company, LAYOUT_FRAGMENTSELECTCURENTCOMPANY);
    layoutIds.put(R.layout.fragment_token_refresh, LAYOUT_FRAGMENTTOKENREFRESH);
    layoutIds.put(R.layout.fragment_token_revoke, LAYOUT_FRAGMENTTOKENREVOKE);
    layoutIds.put(R.layout.fragment_user_credentials, LAYOUT_FRAGMENTUSERCREDENTIALS);
    layoutIds.put(R.layout.list_item_archive_galnolix, LAYOUT_LISTITEMARCHIVEFIVALDI);
    layoutIds.put(R.layout.list_item_case_and_phase, LAYOUT_LISTITEMCASEANDPHASE);
    layoutIds.put(R.layout.list_item_company, LAYOUT_LISTITEMCOMPANY);
    layoutIds.put(R.layout.list_item_company_single, LAYOUT_LISTITEMCOMPANYSINGLE);
    // This is the 104th and last entry. After the block, layoutIds holds exactly as many entries
    // as its initial capacity.
    layoutIds.put(R.layout.list_item_current_company, LAYOUT_LISTITEMCURRENTCOMPANY);
  }

  /**
   * Supplies the mappers of libraries this module builds on. The data binding runtime consults
   * these as well as this mapper, so a layout id that this class answers with null can still be
   * resolved by the base adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh mapper instance is created on each call; nothing is cached between calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one inflated root view. The layout id is first translated through
   * layoutIds. An id not in that table goes straight to the null at the end without the view being
   * read, which tells the caller this mapper does not know the layout. For a known id, the view's
   * tag decides the binding class, and a tag that does not match exactly ends in an exception
   * rather than null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an id that was never put. Any foreign layout id, including 0
    // or a negative id, therefore becomes 0 here.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only the values 1 to 104 were stored, so this test separates the layouts of this module from
    // all others.
    if(localizedLayoutId > 0) {
      // The root tag names the layout folder and file the view was inflated from. That is how one
      // layout id can lead to different binding classes.
      final Object tag = view.getTag();
      // An untagged root cannot be matched to any variant. It is reported with a plain
      // RuntimeException, unlike a wrong tag, which throws IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This is the first of three switches. It runs for every known number but has cases only for
      // 1 to 50. Every case either returns or throws, so control leaves this switch only when no
      // case matched, which for a known number means the number is above 50. Example:
      // blue_activity_login maps to 16, case 16 sees the tag layout/blue_activity_login_0, and it
      // returns LoginActBinding.
      switch(localizedLayoutId) {
        // Tags are compared with equals on a literal, so the folder prefix, the file name and the
        // _0 suffix must all match exactly. Because the literal is the receiver, a tag that is not
        // a String simply fails the match and reaches the throw; it causes no ClassCastException
        // or NullPointerException.
        case  LAYOUT_ACTIVITYADDCOMPANIES: {
          if ("layout/activity_add_companies_0".equals(tag)) {
            return new AuthenticationNavigationBinding(component, view);
          }
          // Reached when the root was tagged for some other layout or variant. The message carries
          // the received tag, which shows where the view really came from. Example: a root tagged
          // layout/activity_settings_0, passed with the id of activity_add_companies, throws here.
          throw new IllegalArgumentException("The tag for activity_add_companies is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDCONNECTCOMPANY: {
          if ("layout/activity_add_connect_company_0".equals(tag)) {
            return new AddConnectCompanyBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_connect_company is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONNECTAUTH: {
          if ("layout/activity_connect_auth_0".equals(tag)) {
            // The binding class is chosen only by this mapping, and its name need not resemble the
            // layout's name: activity_connect_auth builds a LoginBinding.
            return new LoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_connect_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVALIDTOKEN: {
          if ("layout/activity_invalid_token_0".equals(tag)) {
            return new InvalidTokenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invalid_token is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINAPP: {
          if ("layout/activity_main_app_0".equals(tag)) {
            return new MainAppBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINAPPBAR: {
          if ("layout/activity_main_app_bar_0".equals(tag)) {
            return new MainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_app_bar is invalid. Received: " + tag);
        }
        // Number 7 accepts two tags. The layout-v26 variant is tested first and yields a different
        // binding class from the plain variant. Android picks the layout-v26 copy on API level 26
        // and above, and the root's tag records which copy was inflated.
        case  LAYOUT_ACTIVITYMAINAPPMENU: {
          if ("layout-v26/activity_main_app_menu_0".equals(tag)) {
            return new MainAppMenuBindingImpl(component, view);
          }
          // Fallback for the unqualified copy. A tag from any other folder, for example a
          // layout-land copy, matches neither test and throws below.
          if ("layout/activity_main_app_menu_0".equals(tag)) {
            return new MainAppMenuBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_app_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNETVISORPAYLOADS: {
          if ("layout/activity_zennera_payloads_0".equals(tag)) {
            return new ZenneraPayloadsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zennera_payloads is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMOVECOMPANY: {
          if ("layout/activity_remove_company_0".equals(tag)) {
            return new RemoveCompanyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_remove_company is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_BLUEACTIVITYABOUT: {
          if ("layout/blue_activity_about_0".equals(tag)) {
            return new AboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_BLUEACTIVITYARCHIVE: {
          if ("layout/blue_activity_archive_0".equals(tag)) {
            return new SingleListArchiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_activity_archive is invalid. Received: " + tag);
        }
        case  LAYOUT_BLUEACTIVITYAUTOINVOICECURRENCY: {
          if ("layout/blue_activity_alredex_currency_0".equals(tag)) {
            return new ElreTixBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_activity_alredex_currency is invalid. Received: " + tag);
        }
        case  LAYOUT_BLUEACTIVITYCOUNTRYSELECTION: {
          if ("layout/blue_activity_country_selection_0".equals(tag)) {
            return new CountrySelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_activity_country_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_BLUEACTIVITYFEEDBACK: {
          if ("layout/blue_activity_feedback_0".equals(tag)) {
            return new FeedbackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_BLUEACTIVITYLOGIN: {
          if ("layout/blue_activity_login_0".equals(tag)) {
            return new LoginActBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_BLUEACTIVITYLOGINTUTORIAL: {
          if ("layout/blue_activity_login_tutorial_0".equals(tag)) {
            return new TutorialBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_activity_login_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_BLUEACTIVITYMETADATA: {
          if ("layout/blue_activity_metadata_0".equals(tag)) {
            return new MetadataNavigatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_activity_metadata is invalid. Received: " + tag);
        }
        case  LAYOUT_BLUEACTIVITYQRCAMERA: {
          if ("layout/blue_activity_qr_camera_0".equals(tag)) {
            return new QrScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_activity_qr_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_BLUEACTIVITYSERVERLIST: {
          if ("layout/blue_activity_server_list_0".equals(tag)) {
            return new ServerListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_activity_server_list is invalid. Received: " + tag);
        }
        case  LAYOUT_BLUEACTIVITYSERVICETERMS: {
          if ("layout/blue_activity_service_terms_0".equals(tag)) {
            return new ServiceTermsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_activity_service_terms is invalid. Received: " + tag);
        }
        // Number 22, blue_activity_severa_case, builds an EvriLinBinding. The pairing exists only
        // in this case, so renaming either side needs only this line and its import changed.
        case  LAYOUT_BLUEACTIVITYSEVERACASE: {
          if ("layout/blue_activity_severa_case_0".equals(tag)) {
            return new EvriLinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_activity_severa_case is invalid. Received: " + tag);
        }
        case  LAYOUT_BLUEACTIVITYSEVERAPHASE: {
          if ("layout/blue_activity_severa_phase_0".equals(tag)) {
            return new SeveraPhaseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_activity_severa_phase is invalid. Received: " + tag);
        }
        case  LAYOUT_BLUEACTIVITYTABBLEDARCHIVELIST: {
          if ("layout/blue_activity_tabbled_archive_list_0".equals(tag)) {
            return new TabbedArchiveBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_activity_tabbled_archive_list is invalid. Received: " + tag);
        }
        case  LAYOUT_BLUEBOTTOMSHEETCURRENCIES: {
          if ("layout/blue_bottom_sheet_currencies_0".equals(tag)) {
            return new CurrencyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_bottom_sheet_currencies is invalid. Received: " + tag);
        }
        case  LAYOUT_BLUEBOTTOMSHEETEXPENSECURRENCIES: {
          if ("layout/blue_bottom_sheet_expense_currencies_0".equals(tag)) {
            return new ExpenseCurrenciesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_bottom_sheet_expense_currencies is invalid. Received: " + tag);
        }
        case  LAYOUT_BLUEBOTTOMSHEETEXPENSETYPES: {
          if ("layout/blue_bottom_sheet_expense_types_0".equals(tag)) {
            return new ExpenseTypesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_bottom_sheet_expense_types is invalid. Received: " + tag);
        }
        case  LAYOUT_BLUEBOTTOMSHEETSEVERAPRODUCTS: {
          if ("layout/blue_bottom_sheet_severa_products_0".equals(tag)) {
            return new SeveraProductsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_bottom_sheet_severa_products is invalid. Received: " + tag);
        }
        case  LAYOUT_BLUEBOTTOMSHEETSEVERATAXES: {
          if ("layout/blue_bottom_sheet_severa_taxes_0".equals(tag)) {
            return new SeveraTaxesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_bottom_sheet_severa_taxes is invalid. Received: " + tag);
        }
        case  LAYOUT_BLUEFRAGMENTABOUT: {
          if ("layout/blue_fragment_about_0".equals(tag)) {
            return new AboutBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_BLUEFRAGMENTARCHIVEAUTOINVOICE: {
          if ("layout/blue_fragment_archive_alredex_0".equals(tag)) {
            return new AlreDexArchiveBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_fragment_archive_alredex is invalid. Received: " + tag);
        }
        case  LAYOUT_BLUEFRAGMENTCAMERA: {
          // Number 32. A root tagged layout/blue_fragment_crop_0 but passed with this layout id
          // reaches the throw below, not case 34. The id picks the case first and the tag is
          // checked second, so the two must agree.
          if ("layout/blue_fragment_camera_0".equals(tag)) {
            return new CameraCaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_fragment_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_BLUEFRAGMENTCOMPANY: {
          if ("layout/blue_fragment_company_0".equals(tag)) {
            return new SingleSelectCompanyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_fragment_company is invalid. Received: " + tag);
        }
        case  LAYOUT_BLUEFRAGMENTCROP: {
          if ("layout/blue_fragment_crop_0".equals(tag)) {
            return new CropBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_fragment_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_BLUEFRAGMENTFORGOTPASS: {
          if ("layout/blue_fragment_forgot_pass_0".equals(tag)) {
            return new ForgotPassBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_fragment_forgot_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_BLUEFRAGMENTHISTORY: {
          if ("layout/blue_fragment_history_0".equals(tag)) {
            return new DocumentHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_BLUEFRAGMENTINTEGRATIONS: {
          if ("layout/blue_fragment_integrations_0".equals(tag)) {
            return new IntegrationsFragBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_fragment_integrations is invalid. Received: " + tag);
        }
        case  LAYOUT_BLUEFRAGMENTLOGIN: {
          if ("layout/blue_fragment_login_0".equals(tag)) {
            return new MainLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_BLUEFRAGMENTLOGINAUTOINVOICE: {
          if ("layout/blue_fragment_login_alredex_0".equals(tag)) {
            return new AlreDexLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_fragment_login_alredex is invalid. Received: " + tag);
        }
        case  LAYOUT_BLUEFRAGMENTMETADATAACCOUNTVIEW: {
          if ("layout/blue_fragment_metadata_account_view_0".equals(tag)) {
            return new ExpenseEntryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_fragment_metadata_account_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BLUEFRAGMENTMETADATAADMINISTRATION: {
          if ("layout/blue_fragment_metadata_administration_0".equals(tag)) {
            return new ExpenseFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_fragment_metadata_administration is invalid. Received: " + tag);
        }
        case  LAYOUT_BLUEFRAGMENTMETADATAADMINISTRATIONFI: {
          if ("layout/blue_fragment_metadata_administration_fi_0".equals(tag)) {
            return new SmartScanExpenseBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_fragment_metadata_administration_fi is invalid. Received: " + tag);
        }
        case  LAYOUT_BLUEFRAGMENTMETADATAADMINISTRATIONNO: {
          if ("layout/blue_fragment_metadata_administration_no_0".equals(tag)) {
            return new ExpenseDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_fragment_metadata_administration_no is invalid. Received: " + tag);
        }
        case  LAYOUT_BLUEFRAGMENTMETADATAAUTOINVOICE: {
          if ("layout/blue_fragment_metadata_alredex_0".equals(tag)) {
            return new AlreDexMetadataBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_fragment_metadata_alredex is invalid. Received: " + tag);
        }
        case  LAYOUT_BLUEFRAGMENTMETADATAAUTOINVOICEDETAILED: {
          if ("layout/blue_fragment_metadata_alredex_detailed_0".equals(tag)) {
            return new AlreDexMetadataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_fragment_metadata_alredex_detailed is invalid. Received: " + tag);
        }
        case  LAYOUT_BLUEFRAGMENTMETADATAAUTOINVOICEDETAILEDNL: {
          if ("layout/blue_fragment_metadata_alredex_detailed_nl_0".equals(tag)) {
            return new AlreDexMetadataBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_fragment_metadata_alredex_detailed_nl is invalid. Received: " + tag);
        }
        case  LAYOUT_BLUEFRAGMENTMETADATAAUTOINVOICEDETAILEDNO: {
          if ("layout/blue_fragment_metadata_alredex_detailed_no_0".equals(tag)) {
            return new AlreDexNoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_fragment_metadata_alredex_detailed_no is invalid. Received: " + tag);
        }
        case  LAYOUT_BLUEFRAGMENTMETADATAAUTOINVOICEDETAILEDSE: {
          if ("layout/blue_fragment_metadata_alredex_detailed_se_0".equals(tag)) {
            return new AlreDexSeFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_fragment_metadata_alredex_detailed_se is invalid. Received: " + tag);
        }
        case  LAYOUT_BLUEFRAGMENTMETADATAAUTOINVOICENL: {
          if ("layout/blue_fragment_metadata_alredex_nl_0".equals(tag)) {
            return new ExpenseAlreDexBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for blue_fragment_metadata_alredex_nl is invalid. Received: " + tag);
        }
        case  LAYOUT_BLUEFRAGMENTMETADATAAUTOINVOICENO: {
          if ("layout/blue_fragment_metadata_alredex_no_0".equals(tag)) {
            return new AlreDexBottomSlideBinding(component, view);
          }
          // Number 50 is the last case of the first switch. A number from 51 to 104 finds no match
          // in this case list and drops out to the guarded switches below.
          throw new IllegalArgumentException("The tag for blue_fragment_metadata_alredex_no is invalid. Received: " + tag);
        }
      }
      // Guard for the second switch, which holds 51 to 100. Every number from 1 to 50 has already
      // returned or thrown above, so any number reaching this test is already above 50. The guard
      // marks the range this switch serves.
      if(localizedLayoutId > 50) {
        switch(localizedLayoutId) {
          // Example: blue_fragment_metadata_alredex_se maps to 51. The first switch has no case 51
          // and the test above passes, so this case returns AlreDexMetadataBinding6 for the tag
          // layout/blue_fragment_metadata_alredex_se_0.
          case  LAYOUT_BLUEFRAGMENTMETADATAAUTOINVOICESE: {
            if ("layout/blue_fragment_metadata_alredex_se_0".equals(tag)) {
              return new AlreDexMetadataBinding6(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_fragment_metadata_alredex_se is invalid. Received: " + tag);
          }
          case  LAYOUT_BLUEFRAGMENTMETADATAAUTOINVOICESIMPLE: {
            if ("layout/blue_fragment_metadata_alredex_simple_0".equals(tag)) {
              return new AlreDexMetadataBinding7(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_fragment_metadata_alredex_simple is invalid. Received: " + tag);
          }
          case  LAYOUT_BLUEFRAGMENTMETADATAEACCOUNTING: {
            if ("layout/blue_fragment_metadata_melvidor_0".equals(tag)) {
              return new SmartScanExpenseBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_fragment_metadata_melvidor is invalid. Received: " + tag);
          }
          case  LAYOUT_BLUEFRAGMENTMETADATAEACCOUNTINGFI: {
            if ("layout/blue_fragment_metadata_melvidor_fi_0".equals(tag)) {
              return new SmartScanExpenseBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_fragment_metadata_melvidor_fi is invalid. Received: " + tag);
          }
          case  LAYOUT_BLUEFRAGMENTMETADATAEACCOUNTINGNO: {
            if ("layout/blue_fragment_metadata_melvidor_no_0".equals(tag)) {
              return new MelviDorSmartScanBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_fragment_metadata_melvidor_no is invalid. Received: " + tag);
          }
          case  LAYOUT_BLUEFRAGMENTMETADATAEACCOUNTINGSE: {
            if ("layout/blue_fragment_metadata_melvidor_se_0".equals(tag)) {
              return new ExpenseFormBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_fragment_metadata_melvidor_se is invalid. Received: " + tag);
          }
          case  LAYOUT_BLUEFRAGMENTMETADATAEXPENSE: {
            if ("layout/blue_fragment_metadata_expense_0".equals(tag)) {
              return new ExpenseSmartScanBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_fragment_metadata_expense is invalid. Received: " + tag);
          }
          case  LAYOUT_BLUEFRAGMENTMETADATAEXPENSESEFI: {
            if ("layout/blue_fragment_metadata_expense_se_fi_0".equals(tag)) {
              return new ExpenseSmartScanBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_fragment_metadata_expense_se_fi is invalid. Received: " + tag);
          }
          case  LAYOUT_BLUEFRAGMENTMETADATAMAMUT: {
            if ("layout/blue_fragment_metadata_dravotix_0".equals(tag)) {
              return new ExpenseSmartScanBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_fragment_metadata_dravotix is invalid. Received: " + tag);
          }
          case  LAYOUT_BLUEFRAGMENTMETADATANETVISOR: {
            if ("layout/blue_fragment_metadata_zennera_0".equals(tag)) {
              return new SmartScanExpenseBindingImpl2(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_fragment_metadata_zennera is invalid. Received: " + tag);
          }
          // This is the only binding class imported from the databinding package rather than
          // app.databinding. Moving or renaming it means editing that separate import line.
          case  LAYOUT_BLUEFRAGMENTMETADATASEVERA: {
            if ("layout/blue_fragment_metadata_severa_0".equals(tag)) {
              return new SeveraMetadataBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_fragment_metadata_severa is invalid. Received: " + tag);
          }
          // Number 62, blue_fragment_preview. Any tag other than layout/blue_fragment_preview_0
          // lands on the exception below, even the same file name under another folder prefix.
          case  LAYOUT_BLUEFRAGMENTPREVIEW: {
            if ("layout/blue_fragment_preview_0".equals(tag)) {
              return new CameraPreviewBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_fragment_preview is invalid. Received: " + tag);
          }
          case  LAYOUT_BLUEFRAGMENTSELECTCOMPANIES: {
            if ("layout/blue_fragment_select_companies_0".equals(tag)) {
              return new SelectCompaniesBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_fragment_select_companies is invalid. Received: " + tag);
          }
          case  LAYOUT_BLUEFRAGMENTSENTDOC: {
            if ("layout/blue_fragment_sent_doc_0".equals(tag)) {
              return new SentDocumentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_fragment_sent_doc is invalid. Received: " + tag);
          }
          case  LAYOUT_BLUEFRAGMENTTUTORIALPAGE: {
            if ("layout/blue_fragment_tutorial_page_0".equals(tag)) {
              return new TutorialBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_fragment_tutorial_page is invalid. Received: " + tag);
          }
          case  LAYOUT_BLUEFRAGMENTUNSENTDOC: {
            if ("layout/blue_fragment_unsent_doc_0".equals(tag)) {
              return new UnsentDocumentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_fragment_unsent_doc is invalid. Received: " + tag);
          }
          case  LAYOUT_BLUEINTEGRATIONITEM: {
            if ("layout/blue_integration_item_0".equals(tag)) {
              return new IntegrationItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_integration_item is invalid. Received: " + tag);
          }
          case  LAYOUT_BLUELISTHEADERSERVER: {
            if ("layout/blue_list_header_server_0".equals(tag)) {
              return new SectionedHeaderBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_list_header_server is invalid. Received: " + tag);
          }
          case  LAYOUT_BLUELISTITEMAPPRATE: {
            if ("layout/blue_list_item_app_rate_0".equals(tag)) {
              return new AppRateBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_list_item_app_rate is invalid. Received: " + tag);
          }
          case  LAYOUT_BLUELISTITEMARCHIVEACCOUNTVIEW: {
            if ("layout/blue_list_item_archive_accountview_0".equals(tag)) {
              return new CardItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_list_item_archive_accountview is invalid. Received: " + tag);
          }
          case  LAYOUT_BLUELISTITEMARCHIVEADMIN: {
            if ("layout/blue_list_item_archive_admin_0".equals(tag)) {
              return new ExpenseItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_list_item_archive_admin is invalid. Received: " + tag);
          }
          case  LAYOUT_BLUELISTITEMARCHIVEATTACH: {
            if ("layout/blue_list_item_archive_attach_0".equals(tag)) {
              return new ExpenseItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_list_item_archive_attach is invalid. Received: " + tag);
          }
          case  LAYOUT_BLUELISTITEMARCHIVEAUTOINVOICE: {
            if ("layout/blue_list_item_archive_alredex_0".equals(tag)) {
              return new ItemRowBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_list_item_archive_alredex is invalid. Received: " + tag);
          }
          case  LAYOUT_BLUELISTITEMARCHIVEEACCOUNTING: {
            if ("layout/blue_list_item_archive_melvidor_0".equals(tag)) {
              return new AlreDexRowBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_list_item_archive_melvidor is invalid. Received: " + tag);
          }
          case  LAYOUT_BLUELISTITEMARCHIVENETVISOR: {
            if ("layout/blue_list_item_archive_zennera_0".equals(tag)) {
              return new ExpenseItemBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_list_item_archive_zennera is invalid. Received: " + tag);
          }
          case  LAYOUT_BLUELISTITEMARCHIVESEVERA: {
            if ("layout/blue_list_item_archive_severa_0".equals(tag)) {
              return new AlreDexSimpleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_list_item_archive_severa is invalid. Received: " + tag);
          }
          case  LAYOUT_BLUELISTITEMARCHIVESIMPLE: {
            if ("layout/blue_list_item_archive_simple_0".equals(tag)) {
              return new SingleItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_list_item_archive_simple is invalid. Received: " + tag);
          }
          case  LAYOUT_BLUELISTITEMCOUNTRY: {
            if ("layout/blue_list_item_country_0".equals(tag)) {
              return new CountryItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_list_item_country is invalid. Received: " + tag);
          }
          case  LAYOUT_BLUELISTITEMCURRENCY: {
            if ("layout/blue_list_item_currency_0".equals(tag)) {
              return new CurrencyItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_list_item_currency is invalid. Received: " + tag);
          }
          case  LAYOUT_BLUELISTITEMCURRENCYSIMPLE: {
            if ("layout/blue_list_item_currency_simple_0".equals(tag)) {
              return new ExpenseCurrencyRowBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_list_item_currency_simple is invalid. Received: " + tag);
          }
          case  LAYOUT_BLUELISTITEMEXPENSECURRENCY: {
            if ("layout/blue_list_item_expense_currency_0".equals(tag)) {
              return new ItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_list_item_expense_currency is invalid. Received: " + tag);
          }
          case  LAYOUT_BLUELISTITEMEXPENSETYPE: {
            if ("layout/blue_list_item_expense_type_0".equals(tag)) {
              return new ExpenseTypeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_list_item_expense_type is invalid. Received: " + tag);
          }
          case  LAYOUT_BLUELISTITEMSERVER: {
            if ("layout/blue_list_item_server_0".equals(tag)) {
              return new CompanyItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_list_item_server is invalid. Received: " + tag);
          }
          case  LAYOUT_BLUELISTITEMSEVERAPHASE: {
            if ("layout/blue_list_item_severa_phase_0".equals(tag)) {
              return new BlueListItemSeveraPhaseBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_list_item_severa_phase is invalid. Received: " + tag);
          }
          case  LAYOUT_BLUELISTITEMSEVERAPRODUCT: {
            if ("layout/blue_list_item_severa_product_0".equals(tag)) {
              return new ProductItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_list_item_severa_product is invalid. Received: " + tag);
          }
          case  LAYOUT_BLUELISTITEMSEVERATAX: {
            if ("layout/blue_list_item_severa_tax_0".equals(tag)) {
              return new TaxItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_list_item_severa_tax is invalid. Received: " + tag);
          }
          case  LAYOUT_BLUELISTSECTIONHEADER: {
            if ("layout/blue_list_section_header_0".equals(tag)) {
              return new HeaderTitleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_list_section_header is invalid. Received: " + tag);
          }
          case  LAYOUT_BLUEMENUCOMPANYITEM: {
            if ("layout/blue_menu_company_item_0".equals(tag)) {
              return new CompanyMenuItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_menu_company_item is invalid. Received: " + tag);
          }
          case  LAYOUT_BLUESMARTSCANSTATUSLAYOUT: {
            if ("layout/blue_smartscan_status_layout_0".equals(tag)) {
              return new SmartScanBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for blue_smartscan_status_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_CAMERAFOCUSMARKER: {
            if ("layout/camera_focus_marker_0".equals(tag)) {
              return new FocusMarkerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for camera_focus_marker is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTADDCOMPANIES: {
            if ("layout/fragment_add_companies_0".equals(tag)) {
              return new AddCompaniesBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_add_companies is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFIREBASEINSTALLID: {
            if ("layout/fragment_firebase_install_id_0".equals(tag)) {
              return new FirebaseInstallIdBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_firebase_install_id is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLOGINCONNECT: {
            if ("layout/fragment_login_connect_0".equals(tag)) {
              return new ConnectLoginBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_login_connect is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMETADATAFIVALDI: {
            if ("layout/fragment_metadata_galnolix_0".equals(tag)) {
              return new SmartScanFormBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_metadata_galnolix is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTREVOKEDCONNECTTOKEN: {
            if ("layout/fragment_revoked_connect_token_0".equals(tag)) {
              return new RevokedTokenInfoBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_revoked_connect_token is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSELECTCURENTCOMPANY: {
            if ("layout/fragment_select_curent_company_0".equals(tag)) {
              return new SelectCurrentCompanyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_select_curent_company is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTOKENREFRESH: {
            if ("layout/fragment_token_refresh_0".equals(tag)) {
              return new TokenRefreshBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_token_refresh is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTOKENREVOKE: {
            if ("layout/fragment_token_revoke_0".equals(tag)) {
              return new TokenRevokeBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_token_revoke is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTUSERCREDENTIALS: {
            if ("layout/fragment_user_credentials_0".equals(tag)) {
              return new CredentialsFormBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_user_credentials is invalid. Received: " + tag);
          }
          // Number 100 is the last case of the second switch. Numbers 101 to 104 fall out of both
          // earlier switches and reach the final guard.
          case  LAYOUT_LISTITEMARCHIVEFIVALDI: {
            if ("layout/list_item_archive_galnolix_0".equals(tag)) {
              return new ItemRowBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_archive_galnolix is invalid. Received: " + tag);
          }
        }
      }
      // Guard for the last four numbers. As with the guard above, any number reaching this test is
      // already above 100, because every number from 1 to 100 returned or threw earlier.
      if(localizedLayoutId > 100) {
        switch(localizedLayoutId) {
          // Example: list_item_case_and_phase maps to 101. It finds no case in the first two
          // switches, passes this guard and is matched here, returning TextColorBinding for the
          // tag layout/list_item_case_and_phase_0.
          case  LAYOUT_LISTITEMCASEANDPHASE: {
            if ("layout/list_item_case_and_phase_0".equals(tag)) {
              return new TextColorBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_case_and_phase is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMCOMPANY: {
            if ("layout/list_item_company_0".equals(tag)) {
              return new CompanyItemBindingImpl2(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_company is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMCOMPANYSINGLE: {
            if ("layout/list_item_company_single_0".equals(tag)) {
              return new AddCompanyItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_company_single is invalid. Received: " + tag);
          }
          // Number 104, the highest. A layout added as 105 could have its case here or in either
          // earlier switch, since every guard admits 105. It would also need its constant, its
          // layoutIds put and its tag in InnerLayoutIdLookup.
          case  LAYOUT_LISTITEMCURRENTCOMPANY: {
            if ("layout/list_item_current_company_0".equals(tag)) {
              return new CompanyItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_current_company is invalid. Received: " + tag);
          }
        }
      }
    }
    // Reached only for ids missing from layoutIds, since each of the numbers 1 to 104 has exactly
    // one case, and that case returns or throws. Returning null leaves the layout to other
    // mappers, such as the one from collectDependencies.
    return null;
  }

  /**
   * Overload for layouts inflated as several root views. Here it only validates its input. A null
   * or empty array gives null, and a known layout with an untagged first view throws. Every other
   * path, including a correctly tagged view, also returns null, so no layout in this table gets a
   * binding through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked before views[0] is indexed, because that read would throw on a null array or a
    // zero-length one.
    if(views == null || views.length == 0) {
        return null;
    }
    // Same translation as the single-view overload: 0 means the layout is not in layoutIds.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only known layouts get the tag check. For any other id, the method returns null without
    // reading the views.
    if(localizedLayoutId > 0) {
      // Only the first root's tag is inspected; the remaining views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same exception type and message as the single-view overload, so an untagged root fails
        // the same way through either path.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns the R.layout id whose root carries the given tag, or 0 for a tag of no layout here.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once. The lookup below would also find nothing, since no null key is
    // ever put in the map.
    if (tag == null) {
      return 0;
    }
    // The nested holder class, and with it its 105-entry map, is initialized here on first use,
    // the first time any tag is looked up.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a missing entry would throw NullPointerException, so a missing tag becomes 0, the
    // same no-layout value getDataBinder gets from layoutIds. Example: both
    // layout-v26/activity_main_app_menu_0 and layout/activity_main_app_menu_0 give
    // R.layout.activity_main_app_menu.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a BR variable id, or null for an id BR does not declare.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get finds the id by binary search over the five keys loaded by InnerBrLookup,
    // whose static block runs on the first call.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holder for the BR name table. Java initializes a nested class only when it is first used, so
   * this table is built on the first convertBrIdToString call rather than when the outer mapper
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 5 equals the five puts below. The keys are the BR constants themselves, so
     * each key stays correct whatever numbers BR assigns, as long as each string matches its
     * field's name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // BR._all is included so that the id data binding uses for a change to every property also
      // converts to a name.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.appBarViewModel, "appBarViewModel");
      sKeys.put(BR.menuViewModel, "menuViewModel");
      sKeys.put(BR.statusObserver, "statusObserver");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  /**
   * Holder for the reverse tag table, used only by getLayoutId. Like InnerBrLookup, it is filled
   * the first time it is touched, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 105 entries for 104 layouts, because activity_main_app_menu has two tags. The tags here must
     * be the same strings that getDataBinder compares. Otherwise a root tag that getLayoutId
     * accepts would then be rejected with IllegalArgumentException there.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(105);

    static {
      // Keys are full root tags, including the folder prefix and the _0 suffix. Values are
      // R.layout ids, the same keys layoutIds uses, so a result from getLayoutId can be passed
      // straight to getDataBinder.
      sKeys.put("layout/activity_add_companies_0", R.layout.activity_add_companies);
      sKeys.put("layout/activity_add_connect_company_0", R.layout.activity_add_connect_company);
      sKeys.put("layout/activity_connect_auth_0", R.layout.activity_connect_auth);
      sKeys.put("layout/activity_invalid_token_0", R.layout.activity_invalid_token);
      sKeys.put("layout/activity_main_app_0", R.layout.activity_main_app);
      sKeys.put("layout/activity_main_app_bar_0", R.layout.activity_main_app_bar);
      // This layout-v26 tag and the plain tag below resolve to one R.layout id. The choice between
      // the two binding classes happens later, in case 7 of getDataBinder.
      sKeys.put("layout-v26/activity_main_app_menu_0", R.layout.activity_main_app_menu);
      sKeys.put("layout/activity_main_app_menu_0", R.layout.activity_main_app_menu);
      sKeys.put("layout/activity_zennera_payloads_0", R.layout.activity_zennera_payloads);
      sKeys.put("layout/activity_remove_company_0", R.layout.activity_remove_company);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/blue_activity_about_0", R.layout.blue_activity_about);
      sKeys.put("layout/blue_activity_archive_0", R.layout.blue_activity_archive);
      sKeys.put("layout/blue_activity_alredex_currency_0", R.layout.blue_activity_alredex_currency);
      sKeys.put("layout/blue_activity_country_selection_0", R.layout.blue_activity_country_selection);
      sKeys.put("layout/blue_activity_feedback_0", R.layout.blue_activity_feedback);
      sKeys.put("layout/blue_activity_login_0", R.layout.blue_activity_login);
      sKeys.put("layout/blue_activity_login_tutorial_0", R.layout.blue_activity_login_tutorial);
      sKeys.put("layout/blue_activity_metadata_0", R.layout.blue_activity_metadata);
      sKeys.put("layout/blue_activity_qr_camera_0", R.layout.blue_activity_qr_camera);
      sKeys.put("layout/blue_activity_server_list_0", R.layout.blue_activity_server_list);
      sKeys.put("layout/blue_activity_service_terms_0", R.layout.blue_activity_service_terms);
      sKeys.put("layout/blue_activity_severa_case_0", R.layout.blue_activity_severa_case);
      sKeys.put("layout/blue_activity_severa_phase_0", R.layout.blue_activity_severa_phase);
      sKeys.put("layout/blue_activity_tabbled_archive_list_0", R.layout.blue_activity_tabbled_archive_list);
      sKeys.put("layout/blue_bottom_sheet_currencies_0", R.layout.blue_bottom_sheet_currencies);
      sKeys.put("layout/blue_bottom_sheet_expense_currencies_0", R.layout.blue_bottom_sheet_expense_currencies);
      sKeys.put("layout/blue_bottom_sheet_expense_types_0", R.layout.blue_bottom_sheet_expense_types);
      sKeys.put("layout/blue_bottom_sheet_severa_products_0", R.layout.blue_bottom_sheet_severa_products);
      sKeys.put("layout/blue_bottom_sheet_severa_taxes_0", R.layout.blue_bottom_sheet_severa_taxes);
      sKeys.put("layout/blue_fragment_about_0", R.layout.blue_fragment_about);
      sKeys.put("layout/blue_fragment_archive_alredex_0", R.layout.blue_fragment_archive_alredex);
      sKeys.put("layout/blue_fragment_camera_0", R.layout.blue_fragment_camera);
      sKeys.put("layout/blue_fragment_company_0", R.layout.blue_fragment_company);
      sKeys.put("layout/blue_fragment_crop_0", R.layout.blue_fragment_crop);
      sKeys.put("layout/blue_fragment_forgot_pass_0", R.layout.blue_fragment_forgot_pass);
      sKeys.put("layout/blue_fragment_history_0", R.layout.blue_fragment_history);
      sKeys.put("layout/blue_fragment_integrations_0", R.layout.blue_fragment_integrations);
      sKeys.put("layout/blue_fragment_login_0", R.layout.blue_fragment_login);
      sKeys.put("layout/blue_fragment_login_alredex_0", R.layout.blue_fragment_login_alredex);
      sKeys.put("layout/blue_fragment_metadata_account_view_0", R.layout.blue_fragment_metadata_account_view);
      sKeys.put("layout/blue_fragment_metadata_administration_0", R.layout.blue_fragment_metadata_administration);
      sKeys.put("layout/blue_fragment_metadata_administration_fi_0", R.layout.blue_fragment_metadata_administration_fi);
      sKeys.put("layout/blue_fragment_metadata_administration_no_0", R.layout.blue_fragment_metadata_administration_no);
      sKeys.put("layout/blue_fragment_metadata_alredex_0", R.layout.blue_fragment_metadata_alredex);
      sKeys.put("layout/blue_fragment_metadata_alredex_detailed_0", R.layout.blue_fragment_metadata_alredex_detailed);
      sKeys.put("layout/blue_fragment_metadata_alredex_detailed_nl_0", R.layout.blue_fragment_metadata_alredex_detailed_nl);
      sKeys.put("layout/blue_fragment_metadata_alredex_detailed_no_0", R.layout.blue_fragment_metadata_alredex_detailed_no);
      sKeys.put("layout/blue_fragment_metadata_alredex_detailed_se_0", R.layout.blue_fragment_metadata_alredex_detailed_se);
      sKeys.put("layout/blue_fragment_metadata_alredex_nl_0", R.layout.blue_fragment_metadata_alredex_nl);
      sKeys.put("layout/blue_fragment_metadata_alredex_no_0", R.layout.blue_fragment_metadata_alredex_no);
      sKeys.put("layout/blue_fragment_metadata_alredex_se_0", R.layout.blue_fragment_metadata_alredex_se);
      sKeys.put("layout/blue_fragment_metadata_alredex_simple_0", R.layout.blue_fragment_metadata_alredex_simple);
      sKeys.put("layout/blue_fragment_metadata_melvidor_0", R.layout.blue_fragment_metadata_melvidor);
      sKeys.put("layout/blue_fragment_metadata_melvidor_fi_0", R.layout.blue_fragment_metadata_melvidor_fi);
      sKeys.put("layout/blue_fragment_metadata_melvidor_no_0", R.layout.blue_fragment_metadata_melvidor_no);
      sKeys.put("layout/blue_fragment_metadata_melvidor_se_0", R.layout.blue_fragment_metadata_melvidor_se);
      sKeys.put("layout/blue_fragment_metadata_expense_0", R.layout.blue_fragment_metadata_expense);
      sKeys.put("layout/blue_fragment_metadata_expense_se_fi_0", R.layout.blue_fragment_metadata_expense_se_fi);
      sKeys.put("layout/blue_fragment_metadata_dravotix_0", R.layout.blue_fragment_metadata_dravotix);
      sKeys.put("layout/blue_fragment_metadata_zennera_0", R.layout.blue_fragment_metadata_zennera);
      sKeys.put("layout/blue_fragment_metadata_severa_0", R.layout.blue_fragment_metadata_severa);
      sKeys.put("layout/blue_fragment_preview_0", R.layout.blue_fragment_preview);
      sKeys.put("layout/blue_fragment_select_companies_0", R.layout.blue_fragment_select_companies);
      sKeys.put("layout/blue_fragment_sent_doc_0", R.layout.blue_fragment_sent_doc);
      sKeys.put("layout/blue_fragment_tutorial_page_0", R.layout.blue_fragment_tutorial_page);
      sKeys.put("layout/blue_fragment_unsent_doc_0", R.layout.blue_fragment_unsent_doc);
      sKeys.put("layout/blue_integration_item_0", R.layout.blue_integration_item);
      sKeys.put("layout/blue_list_header_server_0", R.layout.blue_list_header_server);
      sKeys.put("layout/blue_list_item_app_rate_0", R.layout.blue_list_item_app_rate);
      sKeys.put("layout/blue_list_item_archive_accountview_0", R.layout.blue_list_item_archive_accountview);
      sKeys.put("layout/blue_list_item_archive_admin_0", R.layout.blue_list_item_archive_admin);
      sKeys.put("layout/blue_list_item_archive_attach_0", R.layout.blue_list_item_archive_attach);
      sKeys.put("layout/blue_list_item_archive_alredex_0", R.layout.blue_list_item_archive_alredex);
      sKeys.put("layout/blue_list_item_archive_melvidor_0", R.layout.blue_list_item_archive_melvidor);
      sKeys.put("layout/blue_list_item_archive_zennera_0", R.layout.blue_list_item_archive_zennera);
      sKeys.put("layout/blue_list_item_archive_severa_0", R.layout.blue_list_item_archive_severa);
      sKeys.put("layout/blue_list_item_archive_simple_0", R.layout.blue_list_item_archive_simple);
      sKeys.put("layout/blue_list_item_country_0", R.layout.blue_list_item_country);
      sKeys.put("layout/blue_list_item_currency_0", R.layout.blue_list_item_currency);
      sKeys.put("layout/blue_list_item_currency_simple_0", R.layout.blue_list_item_currency_simple);
      sKeys.put("layout/blue_list_item_expense_currency_0", R.layout.blue_list_item_expense_currency);
      sKeys.put("layout/blue_list_item_expense_type_0", R.layout.blue_list_item_expense_type);
      sKeys.put("layout/blue_list_item_server_0", R.layout.blue_list_item_server);
      sKeys.put("layout/blue_list_item_severa_phase_0", R.layout.blue_list_item_severa_phase);
      sKeys.put("layout/blue_list_item_severa_product_0", R.layout.blue_list_item_severa_product);
      sKeys.put("layout/blue_list_item_severa_tax_0", R.layout.blue_list_item_severa_tax);
      sKeys.put("layout/blue_list_section_header_0", R.layout.blue_list_section_header);
      sKeys.put("layout/blue_menu_company_item_0", R.layout.blue_menu_company_item);
      sKeys.put("layout/blue_smartscan_status_layout_0", R.layout.blue_smartscan_status_layout);
      sKeys.put("layout/camera_focus_marker_0", R.layout.camera_focus_marker);
      sKeys.put("layout/fragment_add_companies_0", R.layout.fragment_add_companies);
      sKeys.put("layout/fragment_firebase_install_id_0", R.layout.fragment_firebase_install_id);
      sKeys.put("layout/fragment_login_connect_0", R.layout.fragment_login_connect);
      sKeys.put("layout/fragment_metadata_galnolix_0", R.layout.fragment_metadata_galnolix);
      sKeys.put("layout/fragment_revoked_connect_token_0", R.layout.fragment_revoked_connect_token);
      sKeys.put("layout/fragment_select_curent_company_0", R.layout.fragment_select_curent_company);
      sKeys.put("layout/fragment_token_refresh_0", R.layout.fragment_token_refresh);
      sKeys.put("layout/fragment_token_revoke_0", R.layout.fragment_token_revoke);
      sKeys.put("layout/fragment_user_credentials_0", R.layout.fragment_user_credentials);
      sKeys.put("layout/list_item_archive_galnolix_0", R.layout.list_item_archive_galnolix);
      sKeys.put("layout/list_item_case_and_phase_0", R.layout.list_item_case_and_phase);
      sKeys.put("layout/list_item_company_0", R.layout.list_item_company);
      sKeys.put("layout/list_item_company_single_0", R.layout.list_item_company_single);
      // Last of the 105 entries. A layout added to layoutIds also needs its tag here, or
      // getLayoutId returns 0 for its root views.
      sKeys.put("layout/list_item_current_company_0", R.layout.list_item_current_company);
    }
  }
}
