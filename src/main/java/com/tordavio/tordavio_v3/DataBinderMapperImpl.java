/*
 * Turns the root view of an inflated layout into its typed binding object, and translates between
 * layout tag strings and layout resource ids. A layout resource id first goes through
 * INTERNAL_LAYOUT_ID_LOOKUP, which maps it to a local number from 1 to 62. The single-view
 * getDataBinder switches on that number, checks the root view's tag against the exact tag string
 * for that layout, and constructs the matching binding class. getLayoutId works in the opposite
 * direction through InnerLayoutIdLookup, from tag string back to resource id, and
 * convertBrIdToString names binding variable ids through InnerBrLookup. All three tables are
 * filled once during static initialization and are only read afterwards. collectDependencies names
 * one further mapper, from the androidx base adapters library.
 */
package com.tordavio.tordavio_v3;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordavio.tordavio_v3.databinding.ActivityRecordListBindingImpl;
import com.tordavio.tordavio_v3.databinding.ActivityWebBindingImpl;
import com.tordavio.tordavio_v3.databinding.DialogPrivacyBindingImpl;
import com.tordavio.tordavio_v3.databinding.FragmentRecordBindingImpl;
import com.tordavio.tordavio_v3.databinding.FragmentSeachBindingImpl;
import com.tordavio.tordavio_v3.databinding.FragmentShoutBindingImpl;
import com.tordavio.tordavio_v3.databinding.FragmentWarnBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbAboutUsBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbAlarmFragmentBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbAlarmListItemBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbAlarmSetActivityBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbAudioItemBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbAudioSlBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbAudioViewpageBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbAudioslTitleBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbAuxBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbConnectTipsDgBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbEqBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbEqEquilizerBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbEqMicBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbEqTitleBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbEqVolumeBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbEquilizerItemBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbFmBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbFmFavDialogBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbFmFavItemBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbFmListActivityBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbFmListFavViewBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbFmListSearchViewBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbFmListTitleBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbFmVolumLayoutBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbGeneralTitleBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbMainBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbMenuBottomBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbMoreActivityBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbMusicBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbMusicItemBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbMusicNameBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbNativeListBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbOtaNotUpgradeLyBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbOtaUpgradeCheckLyBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbOtaUpgradeEndLyBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbOtaUpgradeErrLyBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbOtaUpgradeIngLyBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbOtaUpgradeStartLyBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbOtaViewBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbSdcardMusicItemBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbSeachActivityBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbSeachItemBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbShakeActivityBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbUdiskListBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbUpDataDialogBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbVolumsetLayoutBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbWebActivityBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbWebItemLyBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbWebMusicBindingImpl;
import com.tordavio.tordavio_v3.databinding.LbWeeksDialogItemBindingImpl;
import com.tordavio.tordavio_v3.databinding.RecordListItemBindingImpl;
import com.tordavio.tordavio_v3.databinding.RemoteFragmentBindingImpl;
import com.tordavio.tordavio_v3.databinding.TitleLayoutBindingImpl;
import com.tordavio.tordavio_v3.databinding.TitleRecordListBindingImpl;
import com.tordavio.tordavio_v3.databinding.WarnListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Four lists here must describe the same layouts: the LAYOUT_ constants, the puts into
 * INTERNAL_LAYOUT_ID_LOOKUP, the switch cases in the single-view getDataBinder, and the entries in
 * InnerLayoutIdLookup. Adding a layout to only some of them splits behaviour. For example, a
 * layout put into INTERNAL_LAYOUT_ID_LOOKUP but missing from InnerLayoutIdLookup can still be
 * bound by getDataBinder, yet getLayoutId returns 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 and never use 0. SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats any result that is not above 0 as "not one of these layouts". A constant
   * set to 0 would therefore make its layout impossible to bind.
   */
  private static final int LAYOUT_ACTIVITYRECORDLIST = 1;

  private static final int LAYOUT_ACTIVITYWEB = 2;

  private static final int LAYOUT_DIALOGPRIVACY = 3;

  private static final int LAYOUT_FRAGMENTRECORD = 4;

  private static final int LAYOUT_FRAGMENTSEACH = 5;

  private static final int LAYOUT_FRAGMENTSHOUT = 6;

  private static final int LAYOUT_FRAGMENTWARN = 7;

  private static final int LAYOUT_LBABOUTUS = 8;

  private static final int LAYOUT_LBALARMFRAGMENT = 9;

  private static final int LAYOUT_LBALARMLISTITEM = 10;

  private static final int LAYOUT_LBALARMSETACTIVITY = 11;

  private static final int LAYOUT_LBAUDIOITEM = 12;

  private static final int LAYOUT_LBAUDIOSL = 13;

  /**
   * lb_audiosl_title holds 15 and lb_audio_viewpage holds 14, so numeric order differs from
   * declaration order here. Each number only serves as a lookup value and a switch label, so only
   * uniqueness matters. Reordering the declarations is harmless, but giving two constants the same
   * value would produce duplicate case labels, which Java rejects at compile time.
   */
  private static final int LAYOUT_LBAUDIOSLTITLE = 15;

  private static final int LAYOUT_LBAUDIOVIEWPAGE = 14;

  private static final int LAYOUT_LBAUX = 16;

  private static final int LAYOUT_LBCONNECTTIPSDG = 17;

  private static final int LAYOUT_LBEQ = 18;

  private static final int LAYOUT_LBEQEQUILIZER = 19;

  private static final int LAYOUT_LBEQMIC = 20;

  private static final int LAYOUT_LBEQTITLE = 21;

  /**
   * The same holds for this pair: lb_equilizer_item is 23 and lb_eq_volume is 22, although they
   * are declared the other way round.
   */
  private static final int LAYOUT_LBEQUILIZERITEM = 23;

  private static final int LAYOUT_LBEQVOLUME = 22;

  private static final int LAYOUT_LBFM = 24;

  private static final int LAYOUT_LBFMFAVDIALOG = 25;

  private static final int LAYOUT_LBFMFAVITEM = 26;

  private static final int LAYOUT_LBFMLISTACTIVITY = 27;

  private static final int LAYOUT_LBFMLISTFAVVIEW = 28;

  private static final int LAYOUT_LBFMLISTSEARCHVIEW = 29;

  private static final int LAYOUT_LBFMLISTTITLE = 30;

  private static final int LAYOUT_LBFMVOLUMLAYOUT = 31;

  private static final int LAYOUT_LBGENERALTITLE = 32;

  private static final int LAYOUT_LBMAIN = 33;

  private static final int LAYOUT_LBMENUBOTTOM = 34;

  private static final int LAYOUT_LBMOREACTIVITY = 35;

  private static final int LAYOUT_LBMUSIC = 36;

  private static final int LAYOUT_LBMUSICITEM = 37;

  private static final int LAYOUT_LBMUSICNAME = 38;

  private static final int LAYOUT_LBNATIVELIST = 39;

  private static final int LAYOUT_LBOTANOTUPGRADELY = 40;

  private static final int LAYOUT_LBOTAUPGRADECHECKLY = 41;

  private static final int LAYOUT_LBOTAUPGRADEENDLY = 42;

  private static final int LAYOUT_LBOTAUPGRADEERRLY = 43;

  private static final int LAYOUT_LBOTAUPGRADEINGLY = 44;

  private static final int LAYOUT_LBOTAUPGRADESTARTLY = 45;

  private static final int LAYOUT_LBOTAVIEW = 46;

  private static final int LAYOUT_LBSDCARDMUSICITEM = 47;

  private static final int LAYOUT_LBSEACHACTIVITY = 48;

  private static final int LAYOUT_LBSEACHITEM = 49;

  private static final int LAYOUT_LBSHAKEACTIVITY = 50;

  private static final int LAYOUT_LBUDISKLIST = 51;

  private static final int LAYOUT_LBUPDATADIALOG = 52;

  private static final int LAYOUT_LBVOLUMSETLAYOUT = 53;

  private static final int LAYOUT_LBWEBACTIVITY = 54;

  private static final int LAYOUT_LBWEBITEMLY = 55;

  private static final int LAYOUT_LBWEBMUSIC = 56;

  private static final int LAYOUT_LBWEEKSDIALOGITEM = 57;

  private static final int LAYOUT_RECORDLISTITEM = 58;

  private static final int LAYOUT_REMOTEFRAGMENT = 59;

  private static final int LAYOUT_TITLELAYOUT = 60;

  private static final int LAYOUT_TITLERECORDLIST = 61;

  /**
   * 62 is the highest local number, and the values 1 to 62 are all used without gaps. The same
   * figure is passed as the initial capacity of both lookup tables below.
   */
  private static final int LAYOUT_WARNLISTITEM = 62;

  /**
   * Keyed by R.layout resource id, with the local number above as the value. The capacity of 62 is
   * only a sizing hint, and the array grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(62);

  static {
    // Each put links one layout resource to its local number. SparseIntArray keeps its keys sorted
    // by resource id, so the order of these puts has no effect on lookups. For example, looking up
    // R.layout.lb_eq yields 18 (LAYOUT_LBEQ), while a resource id absent from this table yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_list, LAYOUT_ACTIVITYRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_record, LAYOUT_FRAGMENTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_seach, LAYOUT_FRAGMENTSEACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shout, LAYOUT_FRAGMENTSHOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_warn, LAYOUT_FRAGMENTWARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_about_us, LAYOUT_LBABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_alarm_fragment, LAYOUT_LBALARMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_alarm_list_item, LAYOUT_LBALARMLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_alarm_set_activity, LAYOUT_LBALARMSETACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_audio_item, LAYOUT_LBAUDIOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_audio_sl, LAYOUT_LBAUDIOSL);
    // The 14 entry is put before the 15 entry even though the constants were declared in the other
    // order. Put order is irrelevant here; each resource id simply needs the right number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_audio_viewpage, LAYOUT_LBAUDIOVIEWPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_audiosl_title, LAYOUT_LBAUDIOSLTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_aux, LAYOUT_LBAUX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_connect_tips_dg, LAYOUT_LBCONNECTTIPSDG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_eq, LAYOUT_LBEQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_eq_equilizer, LAYOUT_LBEQEQUILIZER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_eq_mic, LAYOUT_LBEQMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_eq_title, LAYOUT_LBEQTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_eq_volume, LAYOUT_LBEQVOLUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_equilizer_item, LAYOUT_LBEQUILIZERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_fm, LAYOUT_LBFM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_fm_fav_dialog, LAYOUT_LBFMFAVDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_fm_fav_item, LAYOUT_LBFMFAVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_fm_list_activity, LAYOUT_LBFMLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_fm_list_fav_view, LAYOUT_LBFMLISTFAVVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_fm_list_search_view, LAYOUT_LBFMLISTSEARCHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_fm_list_title, LAYOUT_LBFMLISTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_fm_volum_layout, LAYOUT_LBFMVOLUMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_general_title, LAYOUT_LBGENERALTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_main, LAYOUT_LBMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_menu_bottom, LAYOUT_LBMENUBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_more_activity, LAYOUT_LBMOREACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_music, LAYOUT_LBMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_music_item, LAYOUT_LBMUSICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_music_name, LAYOUT_LBMUSICNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_native_list, LAYOUT_LBNATIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_ota_not_upgrade_ly, LAYOUT_LBOTANOTUPGRADELY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_ota_upgrade_check_ly, LAYOUT_LBOTAUPGRADECHECKLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_ota_upgrade_end_ly, LAYOUT_LBOTAUPGRADEENDLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_ota_upgrade_err_ly, LAYOUT_LBOTAUPGRADEERRLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_ota_upgrade_ing_ly, LAYOUT_LBOTAUPGRADEINGLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_ota_upgrade_start_ly, LAYOUT_LBOTAUPGRADESTARTLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_ota_view, LAYOUT_LBOTAVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_sdcard_music_item, LAYOUT_LBSDCARDMUSICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_seach_activity, LAYOUT_LBSEACHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_seach_item, LAYOUT_LBSEACHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_shake_activity, LAYOUT_LBSHAKEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_udisk_list, LAYOUT_LBUDISKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_up_data_dialog, LAYOUT_LBUPDATADIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_volumset_layout, LAYOUT_LBVOLUMSETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_web_activity, LAYOUT_LBWEBACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_web_item_ly, LAYOUT_LBWEBITEMLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_web_music, LAYOUT_LBWEBMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lb_weeks_dialog_item, LAYOUT_LBWEEKSDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_list_item, LAYOUT_RECORDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remote_fragment, LAYOUT_REMOTEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_layout, LAYOUT_TITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_record_list, LAYOUT_TITLERECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.warn_list_item, LAYOUT_WARNLISTITEM);
  }

  /**
   * Builds the binding for a layout whose root is one view. If the resource id is unknown, the
   * local number is 0 and the method returns null. Otherwise a missing tag raises
   * RuntimeException, and a tag that differs from the layout's expected string raises
   * IllegalArgumentException naming the tag. Trace: R.layout.lb_main gives 33, and a view tagged
   * "layout/lb_main_0" yields a new LbMainBindingImpl(component, view). The same id with a view
   * tagged "layout/lb_fm_0" throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from outside this table comes back as 0, which skips the whole block and reaches the
    // final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong here. As a result, a view with an
      // unknown layout id returns null even when it has no tag at all, instead of throwing.
      final Object tag = view.getTag();
      // A single null check covers every case. Without it, a null tag would fail each equals test
      // and surface as an IllegalArgumentException reading "Received: null". This check gives that
      // situation its own exception type and message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch, and none is needed: every number from 1 to 62 has a case, and
      // each case either returns a binding or throws. Once inside this switch, control never falls
      // through to the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYRECORDLIST: {
          // equals is called on the literal rather than on tag, so a tag of any type is compared
          // without a cast. Any tag that is not a String with exactly this text, including another
          // layout's tag or a non-String object, reaches the throw below.
          if ("layout/activity_record_list_0".equals(tag)) {
            return new ActivityRecordListBindingImpl(component, view);
          }
          // The message joins the tag through string concatenation, which uses the tag's toString.
          // This means a non-String tag is still reported readably.
          throw new IllegalArgumentException("The tag for activity_record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACY: {
          if ("layout/dialog_privacy_0".equals(tag)) {
            return new DialogPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECORD: {
          if ("layout/fragment_record_0".equals(tag)) {
            return new FragmentRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEACH: {
          if ("layout/fragment_seach_0".equals(tag)) {
            return new FragmentSeachBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_seach is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOUT: {
          if ("layout/fragment_shout_0".equals(tag)) {
            return new FragmentShoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWARN: {
          if ("layout/fragment_warn_0".equals(tag)) {
            return new FragmentWarnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_warn is invalid. Received: " + tag);
        }
        case  LAYOUT_LBABOUTUS: {
          if ("layout/lb_about_us_0".equals(tag)) {
            return new LbAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_LBALARMFRAGMENT: {
          if ("layout/lb_alarm_fragment_0".equals(tag)) {
            return new LbAlarmFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_alarm_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LBALARMLISTITEM: {
          if ("layout/lb_alarm_list_item_0".equals(tag)) {
            return new LbAlarmListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_alarm_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LBALARMSETACTIVITY: {
          if ("layout/lb_alarm_set_activity_0".equals(tag)) {
            return new LbAlarmSetActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_alarm_set_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LBAUDIOITEM: {
          if ("layout/lb_audio_item_0".equals(tag)) {
            return new LbAudioItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_audio_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LBAUDIOSL: {
          if ("layout/lb_audio_sl_0".equals(tag)) {
            return new LbAudioSlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_audio_sl is invalid. Received: " + tag);
        }
        case  LAYOUT_LBAUDIOVIEWPAGE: {
          if ("layout/lb_audio_viewpage_0".equals(tag)) {
            return new LbAudioViewpageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_audio_viewpage is invalid. Received: " + tag);
        }
        // This case carries 15 even though it sits after the 14 case. A switch dispatches on the
        // value, not on the position of its labels.
        case  LAYOUT_LBAUDIOSLTITLE: {
          if ("layout/lb_audiosl_title_0".equals(tag)) {
            return new LbAudioslTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_audiosl_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LBAUX: {
          if ("layout/lb_aux_0".equals(tag)) {
            return new LbAuxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_aux is invalid. Received: " + tag);
        }
        case  LAYOUT_LBCONNECTTIPSDG: {
          if ("layout/lb_connect_tips_dg_0".equals(tag)) {
            return new LbConnectTipsDgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_connect_tips_dg is invalid. Received: " + tag);
        }
        // The match is exact, not a prefix test. A view whose id resolves to lb_eq but whose tag
        // is "layout/lb_eq_equilizer_0" therefore fails here and throws, even though the tag
        // begins with the same text.
        case  LAYOUT_LBEQ: {
          if ("layout/lb_eq_0".equals(tag)) {
            return new LbEqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_eq is invalid. Received: " + tag);
        }
        case  LAYOUT_LBEQEQUILIZER: {
          if ("layout/lb_eq_equilizer_0".equals(tag)) {
            return new LbEqEquilizerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_eq_equilizer is invalid. Received: " + tag);
        }
        case  LAYOUT_LBEQMIC: {
          if ("layout/lb_eq_mic_0".equals(tag)) {
            return new LbEqMicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_eq_mic is invalid. Received: " + tag);
        }
        case  LAYOUT_LBEQTITLE: {
          if ("layout/lb_eq_title_0".equals(tag)) {
            return new LbEqTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_eq_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LBEQVOLUME: {
          if ("layout/lb_eq_volume_0".equals(tag)) {
            return new LbEqVolumeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_eq_volume is invalid. Received: " + tag);
        }
        // This case is 23 and precedes the 22 case below; as with 14 and 15, label order is
        // irrelevant.
        case  LAYOUT_LBEQUILIZERITEM: {
          if ("layout/lb_equilizer_item_0".equals(tag)) {
            return new LbEquilizerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_equilizer_item is invalid. Received: " + tag);
        }
        // As in every case, the tag test depends only on the layout the resource id resolved to. A
        // tag belonging to another layout, such as "layout/lb_fm_fav_item_0", is rejected here
        // rather than redirected to its own case.
        case  LAYOUT_LBFM: {
          if ("layout/lb_fm_0".equals(tag)) {
            return new LbFmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_fm is invalid. Received: " + tag);
        }
        case  LAYOUT_LBFMFAVDIALOG: {
          if ("layout/lb_fm_fav_dialog_0".equals(tag)) {
            return new LbFmFavDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_fm_fav_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LBFMFAVITEM: {
          if ("layout/lb_fm_fav_item_0".equals(tag)) {
            return new LbFmFavItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_fm_fav_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LBFMLISTACTIVITY: {
          if ("layout/lb_fm_list_activity_0".equals(tag)) {
            return new LbFmListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_fm_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LBFMLISTFAVVIEW: {
          if ("layout/lb_fm_list_fav_view_0".equals(tag)) {
            return new LbFmListFavViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_fm_list_fav_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LBFMLISTSEARCHVIEW: {
          if ("layout/lb_fm_list_search_view_0".equals(tag)) {
            return new LbFmListSearchViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_fm_list_search_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LBFMLISTTITLE: {
          if ("layout/lb_fm_list_title_0".equals(tag)) {
            return new LbFmListTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_fm_list_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LBFMVOLUMLAYOUT: {
          if ("layout/lb_fm_volum_layout_0".equals(tag)) {
            return new LbFmVolumLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_fm_volum_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LBGENERALTITLE: {
          if ("layout/lb_general_title_0".equals(tag)) {
            return new LbGeneralTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_general_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LBMAIN: {
          if ("layout/lb_main_0".equals(tag)) {
            return new LbMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_main is invalid. Received: " + tag);
        }
        case  LAYOUT_LBMENUBOTTOM: {
          if ("layout/lb_menu_bottom_0".equals(tag)) {
            return new LbMenuBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_menu_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_LBMOREACTIVITY: {
          if ("layout/lb_more_activity_0".equals(tag)) {
            return new LbMoreActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_more_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LBMUSIC: {
          if ("layout/lb_music_0".equals(tag)) {
            return new LbMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_music is invalid. Received: " + tag);
        }
        case  LAYOUT_LBMUSICITEM: {
          if ("layout/lb_music_item_0".equals(tag)) {
            return new LbMusicItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_music_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LBMUSICNAME: {
          if ("layout/lb_music_name_0".equals(tag)) {
            return new LbMusicNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_music_name is invalid. Received: " + tag);
        }
        case  LAYOUT_LBNATIVELIST: {
          if ("layout/lb_native_list_0".equals(tag)) {
            return new LbNativeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_native_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LBOTANOTUPGRADELY: {
          if ("layout/lb_ota_not_upgrade_ly_0".equals(tag)) {
            return new LbOtaNotUpgradeLyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_ota_not_upgrade_ly is invalid. Received: " + tag);
        }
        case  LAYOUT_LBOTAUPGRADECHECKLY: {
          if ("layout/lb_ota_upgrade_check_ly_0".equals(tag)) {
            return new LbOtaUpgradeCheckLyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_ota_upgrade_check_ly is invalid. Received: " + tag);
        }
        case  LAYOUT_LBOTAUPGRADEENDLY: {
          if ("layout/lb_ota_upgrade_end_ly_0".equals(tag)) {
            return new LbOtaUpgradeEndLyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_ota_upgrade_end_ly is invalid. Received: " + tag);
        }
        case  LAYOUT_LBOTAUPGRADEERRLY: {
          if ("layout/lb_ota_upgrade_err_ly_0".equals(tag)) {
            return new LbOtaUpgradeErrLyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_ota_upgrade_err_ly is invalid. Received: " + tag);
        }
        case  LAYOUT_LBOTAUPGRADEINGLY: {
          if ("layout/lb_ota_upgrade_ing_ly_0".equals(tag)) {
            return new LbOtaUpgradeIngLyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_ota_upgrade_ing_ly is invalid. Received: " + tag);
        }
        case  LAYOUT_LBOTAUPGRADESTARTLY: {
          if ("layout/lb_ota_upgrade_start_ly_0".equals(tag)) {
            return new LbOtaUpgradeStartLyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_ota_upgrade_start_ly is invalid. Received: " + tag);
        }
        case  LAYOUT_LBOTAVIEW: {
          if ("layout/lb_ota_view_0".equals(tag)) {
            return new LbOtaViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_ota_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LBSDCARDMUSICITEM: {
          if ("layout/lb_sdcard_music_item_0".equals(tag)) {
            return new LbSdcardMusicItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_sdcard_music_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LBSEACHACTIVITY: {
          if ("layout/lb_seach_activity_0".equals(tag)) {
            return new LbSeachActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_seach_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LBSEACHITEM: {
          if ("layout/lb_seach_item_0".equals(tag)) {
            return new LbSeachItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_seach_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LBSHAKEACTIVITY: {
          if ("layout/lb_shake_activity_0".equals(tag)) {
            return new LbShakeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_shake_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LBUDISKLIST: {
          if ("layout/lb_udisk_list_0".equals(tag)) {
            return new LbUdiskListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_udisk_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LBUPDATADIALOG: {
          if ("layout/lb_up_data_dialog_0".equals(tag)) {
            return new LbUpDataDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_up_data_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LBVOLUMSETLAYOUT: {
          if ("layout/lb_volumset_layout_0".equals(tag)) {
            return new LbVolumsetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_volumset_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LBWEBACTIVITY: {
          if ("layout/lb_web_activity_0".equals(tag)) {
            return new LbWebActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_web_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LBWEBITEMLY: {
          if ("layout/lb_web_item_ly_0".equals(tag)) {
            return new LbWebItemLyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_web_item_ly is invalid. Received: " + tag);
        }
        case  LAYOUT_LBWEBMUSIC: {
          if ("layout/lb_web_music_0".equals(tag)) {
            return new LbWebMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_web_music is invalid. Received: " + tag);
        }
        case  LAYOUT_LBWEEKSDIALOGITEM: {
          if ("layout/lb_weeks_dialog_item_0".equals(tag)) {
            return new LbWeeksDialogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lb_weeks_dialog_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDLISTITEM: {
          if ("layout/record_list_item_0".equals(tag)) {
            return new RecordListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REMOTEFRAGMENT: {
          if ("layout/remote_fragment_0".equals(tag)) {
            return new RemoteFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for remote_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLELAYOUT: {
          if ("layout/title_layout_0".equals(tag)) {
            return new TitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLERECORDLIST: {
          if ("layout/title_record_list_0".equals(tag)) {
            return new TitleRecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_WARNLISTITEM: {
          if ("layout/warn_list_item_0".equals(tag)) {
            return new WarnListItemBindingImpl(component, view);
          }
          // As in every other case, reaching this throw means the resource id and the view's tag
          // point to different layouts, or that the tag text has changed.
          throw new IllegalArgumentException("The tag for warn_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local number is not above 0, meaning the resource id is absent from
    // INTERNAL_LAYOUT_ID_LOOKUP. Null tells the caller that this mapper has no binding for that
    // id.
    return null;
  }

  /**
   * Variant for a layout whose root is an array of views. A null or empty array returns null
   * straight away. For a known layout id, a missing tag on the first view throws RuntimeException.
   * Every path that does not throw returns null, and no binding object is constructed here for any
   * layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking both conditions before indexing protects the views[0] read below: a null array
    // would throw NullPointerException and an empty one ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining views in the array are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag-to-layout relationship, turning a tag string back into an R.layout id. For
   * example, "layout/lb_aux_0" gives R.layout.lb_aux. Both "layout/lb_aux_1" and null give 0, the
   * same value SparseIntArray uses for "absent".
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so that holder class is not
    // initialized for such calls. HashMap.get would also return null for a key it does not
    // contain, so the result would be 0 either way.
    if (tag == null) {
      return 0;
    }
    // An unknown tag yields a null Integer. The ternary turns it into 0 instead of auto-unboxing
    // it, which would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding variable id in InnerBrLookup. Only ids 0 and 1 are present, and
   * SparseArray.get returns null for any other id, so callers must handle a null name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a list holding exactly one mapper, and builds a fresh instance of it on each call. The
   * list capacity of 1 matches that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the variable-name table. Under Java's class initialization rules, its static
   * block runs on the first access to sKeys, not when DataBinderMapperImpl itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Keyed by binding variable id, with the variable's name as the value. Capacity 2 matches the
     * two puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Keys must stay unique: a second put with an existing key would silently replace the
      // earlier name.
      sKeys.put(0, "_all");
      sKeys.put(1, "menubtn");
    }
  }

  /**
   * Holder for the tag-to-resource map, filled on the first getLayoutId call with a non-null tag.
   * Each key must match, character for character, the literal that getDataBinder tests in the case
   * for the same layout. If the two drift apart, getLayoutId and getDataBinder disagree about
   * which tag belongs to which layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by tag string, with the R.layout id as the value. The initial capacity of 62 does not
     * cap the number of entries; the HashMap resizes as entries are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(62);

    static {
      // Worked round trip: this key gives R.layout.activity_record_list, which
      // INTERNAL_LAYOUT_ID_LOOKUP maps to 1. Passing that id and a view tagged with this same
      // string to getDataBinder reaches the LAYOUT_ACTIVITYRECORDLIST case and passes its tag
      // check.
      sKeys.put("layout/activity_record_list_0", R.layout.activity_record_list);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/dialog_privacy_0", R.layout.dialog_privacy);
      sKeys.put("layout/fragment_record_0", R.layout.fragment_record);
      sKeys.put("layout/fragment_seach_0", R.layout.fragment_seach);
      sKeys.put("layout/fragment_shout_0", R.layout.fragment_shout);
      sKeys.put("layout/fragment_warn_0", R.layout.fragment_warn);
      sKeys.put("layout/lb_about_us_0", R.layout.lb_about_us);
      sKeys.put("layout/lb_alarm_fragment_0", R.layout.lb_alarm_fragment);
      sKeys.put("layout/lb_alarm_list_item_0", R.layout.lb_alarm_list_item);
      sKeys.put("layout/lb_alarm_set_activity_0", R.layout.lb_alarm_set_activity);
      sKeys.put("layout/lb_audio_item_0", R.layout.lb_audio_item);
      sKeys.put("layout/lb_audio_sl_0", R.layout.lb_audio_sl);
      // The entries for 14 and 15 are resolved independently of their local numbers. This table
      // stores resource ids, so the unusual numbering of those two constants plays no part here.
      sKeys.put("layout/lb_audio_viewpage_0", R.layout.lb_audio_viewpage);
      sKeys.put("layout/lb_audiosl_title_0", R.layout.lb_audiosl_title);
      sKeys.put("layout/lb_aux_0", R.layout.lb_aux);
      sKeys.put("layout/lb_connect_tips_dg_0", R.layout.lb_connect_tips_dg);
      sKeys.put("layout/lb_eq_0", R.layout.lb_eq);
      sKeys.put("layout/lb_eq_equilizer_0", R.layout.lb_eq_equilizer);
      sKeys.put("layout/lb_eq_mic_0", R.layout.lb_eq_mic);
      sKeys.put("layout/lb_eq_title_0", R.layout.lb_eq_title);
      sKeys.put("layout/lb_eq_volume_0", R.layout.lb_eq_volume);
      sKeys.put("layout/lb_equilizer_item_0", R.layout.lb_equilizer_item);
      sKeys.put("layout/lb_fm_0", R.layout.lb_fm);
      sKeys.put("layout/lb_fm_fav_dialog_0", R.layout.lb_fm_fav_dialog);
      sKeys.put("layout/lb_fm_fav_item_0", R.layout.lb_fm_fav_item);
      sKeys.put("layout/lb_fm_list_activity_0", R.layout.lb_fm_list_activity);
      sKeys.put("layout/lb_fm_list_fav_view_0", R.layout.lb_fm_list_fav_view);
      sKeys.put("layout/lb_fm_list_search_view_0", R.layout.lb_fm_list_search_view);
      sKeys.put("layout/lb_fm_list_title_0", R.layout.lb_fm_list_title);
      sKeys.put("layout/lb_fm_volum_layout_0", R.layout.lb_fm_volum_layout);
      sKeys.put("layout/lb_general_title_0", R.layout.lb_general_title);
      sKeys.put("layout/lb_main_0", R.layout.lb_main);
      sKeys.put("layout/lb_menu_bottom_0", R.layout.lb_menu_bottom);
      sKeys.put("layout/lb_more_activity_0", R.layout.lb_more_activity);
      sKeys.put("layout/lb_music_0", R.layout.lb_music);
      sKeys.put("layout/lb_music_item_0", R.layout.lb_music_item);
      sKeys.put("layout/lb_music_name_0", R.layout.lb_music_name);
      sKeys.put("layout/lb_native_list_0", R.layout.lb_native_list);
      sKeys.put("layout/lb_ota_not_upgrade_ly_0", R.layout.lb_ota_not_upgrade_ly);
      sKeys.put("layout/lb_ota_upgrade_check_ly_0", R.layout.lb_ota_upgrade_check_ly);
      sKeys.put("layout/lb_ota_upgrade_end_ly_0", R.layout.lb_ota_upgrade_end_ly);
      sKeys.put("layout/lb_ota_upgrade_err_ly_0", R.layout.lb_ota_upgrade_err_ly);
      sKeys.put("layout/lb_ota_upgrade_ing_ly_0", R.layout.lb_ota_upgrade_ing_ly);
      sKeys.put("layout/lb_ota_upgrade_start_ly_0", R.layout.lb_ota_upgrade_start_ly);
      sKeys.put("layout/lb_ota_view_0", R.layout.lb_ota_view);
      sKeys.put("layout/lb_sdcard_music_item_0", R.layout.lb_sdcard_music_item);
      sKeys.put("layout/lb_seach_activity_0", R.layout.lb_seach_activity);
      sKeys.put("layout/lb_seach_item_0", R.layout.lb_seach_item);
      sKeys.put("layout/lb_shake_activity_0", R.layout.lb_shake_activity);
      sKeys.put("layout/lb_udisk_list_0", R.layout.lb_udisk_list);
      sKeys.put("layout/lb_up_data_dialog_0", R.layout.lb_up_data_dialog);
      sKeys.put("layout/lb_volumset_layout_0", R.layout.lb_volumset_layout);
      sKeys.put("layout/lb_web_activity_0", R.layout.lb_web_activity);
      sKeys.put("layout/lb_web_item_ly_0", R.layout.lb_web_item_ly);
      sKeys.put("layout/lb_web_music_0", R.layout.lb_web_music);
      sKeys.put("layout/lb_weeks_dialog_item_0", R.layout.lb_weeks_dialog_item);
      sKeys.put("layout/record_list_item_0", R.layout.record_list_item);
      sKeys.put("layout/remote_fragment_0", R.layout.remote_fragment);
      sKeys.put("layout/title_layout_0", R.layout.title_layout);
      sKeys.put("layout/title_record_list_0", R.layout.title_record_list);
      // Duplicate keys would make a later put overwrite an earlier one without any error, so each
      // tag string must appear only once in this block.
      sKeys.put("layout/warn_list_item_0", R.layout.warn_list_item);
    }
  }
}
