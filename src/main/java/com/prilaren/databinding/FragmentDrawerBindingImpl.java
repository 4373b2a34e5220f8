/*
 * Binds the drawer layout's views to two variables, a search criteria object and the drawer
 * fragment, and sends nine click targets back to the fragment. Setters, change callbacks and
 * invalidateAll each put a bit into mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits under the object lock, then rewrites only the views whose masks match. The
 * criteria object itself is observed, but for the fragment only its three observable string fields
 * are observed, and they are registered again on each pass that reads them. An included new-dot
 * binding is kept in step: invalidation, pending checks, the lifecycle owner and execution are all
 * passed on to it.
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback listener interface so that each click listener built in the constructor
 * ends up in _internalCallbackOnClick, carrying its own fixed source id.
 */
public class FragmentDrawerBindingImpl extends FragmentDrawerBinding implements com.prilaren.generated.callback.OnClickListener.Listener {

    /**
     * Describes the only include in this layout. It is used by mapBindings to place the included
     * binding in its slot.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 19 to 121. These views carry no expressions or listeners;
     * they are found by id and handed to the base class as plain view references.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 122 slots that the public constructor passes to mapBindings, so every
        // slot index used in this class, 0 to 121, has an entry.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(122);
        // Slot 1 is the view that hosts the include. The arrays pair the layout name item_new_dot
        // with target slot 18 and its layout resource, and slot 18 is where mutualDatesNewDot is
        // read from in the constructor.
        sIncludes.setIncludes(1, 
            new String[] {"item_new_dot"},
            new int[] {18},
            new int[] {com.prilaren.R.layout.item_new_dot});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the index the private constructor reads for the same
        // view. If a view is moved to another slot without changing the cast there, the base class
        // gets the wrong view or a ClassCastException is thrown.
        sViewsWithIds.put(com.prilaren.R.id.drawer_main_menu, 19);
        sViewsWithIds.put(com.prilaren.R.id.top_premium_and_back, 20);
        sViewsWithIds.put(com.prilaren.R.id.profile_pic_layout, 21);
        sViewsWithIds.put(com.prilaren.R.id.profile_name_layout, 22);
        sViewsWithIds.put(com.prilaren.R.id.profile_image, 23);
        sViewsWithIds.put(com.prilaren.R.id.user_name_tv, 24);
        sViewsWithIds.put(com.prilaren.R.id.notifications, 25);
        sViewsWithIds.put(com.prilaren.R.id.settings_notes, 26);
        sViewsWithIds.put(com.prilaren.R.id.divider2, 27);
        sViewsWithIds.put(com.prilaren.R.id.middle_scroll, 28);
        sViewsWithIds.put(com.prilaren.R.id.filter_settings_rl, 29);
        sViewsWithIds.put(com.prilaren.R.id.drawer_experience_icon, 30);
        sViewsWithIds.put(com.prilaren.R.id.experiences_tv, 31);
        sViewsWithIds.put(com.prilaren.R.id.experience_nothing_nearby, 32);
        sViewsWithIds.put(com.prilaren.R.id.view_my_profile, 33);
        sViewsWithIds.put(com.prilaren.R.id.profile_name_tv, 34);
        sViewsWithIds.put(com.prilaren.R.id.drawer_filter_icon, 35);
        sViewsWithIds.put(com.prilaren.R.id.filters_tv, 36);
        sViewsWithIds.put(com.prilaren.R.id.drawer_setttings_icon, 37);
        sViewsWithIds.put(com.prilaren.R.id.settings_tv, 38);
        sViewsWithIds.put(com.prilaren.R.id.drawer_debug_menu_icon, 39);
        sViewsWithIds.put(com.prilaren.R.id.debug_menu_tv, 40);
        sViewsWithIds.put(com.prilaren.R.id.social_media_container, 41);
        sViewsWithIds.put(com.prilaren.R.id.social_media_banner, 42);
        sViewsWithIds.put(com.prilaren.R.id.social_media_links, 43);
        sViewsWithIds.put(com.prilaren.R.id.follow_mutual, 44);
        sViewsWithIds.put(com.prilaren.R.id.link_facebook, 45);
        sViewsWithIds.put(com.prilaren.R.id.link_instagram, 46);
        sViewsWithIds.put(com.prilaren.R.id.link_blog, 47);
        sViewsWithIds.put(com.prilaren.R.id.divider1, 48);
        sViewsWithIds.put(com.prilaren.R.id.mutual_up_section, 49);
        sViewsWithIds.put(com.prilaren.R.id.mutual_up_logo, 50);
        // Slot 51 is cast to CarouselView in the constructor, so the view with this id must be of
        // that type.
        sViewsWithIds.put(com.prilaren.R.id.carouselView, 51);
        sViewsWithIds.put(com.prilaren.R.id.view_prem_features_button, 52);
        sViewsWithIds.put(com.prilaren.R.id.drawer_filter, 53);
        sViewsWithIds.put(com.prilaren.R.id.filter_header_back, 54);
        sViewsWithIds.put(com.prilaren.R.id.filterimgheader, 55);
        sViewsWithIds.put(com.prilaren.R.id.filter_header, 56);
        sViewsWithIds.put(com.prilaren.R.id.mutualUp_filters, 57);
        sViewsWithIds.put(com.prilaren.R.id.mutualUp_filters_text, 58);
        sViewsWithIds.put(com.prilaren.R.id.location, 59);
        sViewsWithIds.put(com.prilaren.R.id.location_header_plane_icon, 60);
        sViewsWithIds.put(com.prilaren.R.id.wardhop_location_txt, 61);
        sViewsWithIds.put(com.prilaren.R.id.location_header_right_arrow, 62);
        sViewsWithIds.put(com.prilaren.R.id.seeWhoLikesMe, 63);
        sViewsWithIds.put(com.prilaren.R.id.seeWhoLikesMeIcon, 64);
        sViewsWithIds.put(com.prilaren.R.id.seeWhoLikedMeText, 65);
        sViewsWithIds.put(com.prilaren.R.id.see_who_likes_me_count, 66);
        sViewsWithIds.put(com.prilaren.R.id.see_who_likes_me_right_arrow, 67);
        sViewsWithIds.put(com.prilaren.R.id.search_filters_header, 68);
        sViewsWithIds.put(com.prilaren.R.id.search_que, 69);
        sViewsWithIds.put(com.prilaren.R.id.drawer_search_range, 70);
        sViewsWithIds.put(com.prilaren.R.id.navbar, 71);
        sViewsWithIds.put(com.prilaren.R.id.navbar_title, 72);
        sViewsWithIds.put(com.prilaren.R.id.dist_num, 73);
        sViewsWithIds.put(com.prilaren.R.id.search_slider_layout, 74);
        sViewsWithIds.put(com.prilaren.R.id.sm_searchrange_sub_text2, 75);
        sViewsWithIds.put(com.prilaren.R.id.drawer_age_range, 76);
        sViewsWithIds.put(com.prilaren.R.id.age_text_rl, 77);
        sViewsWithIds.put(com.prilaren.R.id.age_range_rl, 78);
        sViewsWithIds.put(com.prilaren.R.id.age_hyphen, 79);
        // Slots 80 and 83 are both cast to RangeSeekBar, for the age and height ranges.
        sViewsWithIds.put(com.prilaren.R.id.seekAge, 80);
        sViewsWithIds.put(com.prilaren.R.id.drawer_height_range, 81);
        sViewsWithIds.put(com.prilaren.R.id.height_range_rl, 82);
        sViewsWithIds.put(com.prilaren.R.id.seekHeight, 83);
        sViewsWithIds.put(com.prilaren.R.id.drawer_settings, 84);
        sViewsWithIds.put(com.prilaren.R.id.settings_header_back, 85);
        sViewsWithIds.put(com.prilaren.R.id.settingsimgheader, 86);
        sViewsWithIds.put(com.prilaren.R.id.settings_header, 87);
        sViewsWithIds.put(com.prilaren.R.id.notification_bar, 88);
        sViewsWithIds.put(com.prilaren.R.id.notification_que, 89);
        sViewsWithIds.put(com.prilaren.R.id.match_switch, 90);
        sViewsWithIds.put(com.prilaren.R.id.new_match_icon, 91);
        sViewsWithIds.put(com.prilaren.R.id.switch_new_match, 92);
        sViewsWithIds.put(com.prilaren.R.id.message_switch, 93);
        sViewsWithIds.put(com.prilaren.R.id.new_message_icon, 94);
        sViewsWithIds.put(com.prilaren.R.id.switch_new_messages, 95);
        sViewsWithIds.put(com.prilaren.R.id.note_switch, 96);
        sViewsWithIds.put(com.prilaren.R.id.new_notes_icon, 97);
        sViewsWithIds.put(com.prilaren.R.id.switch_new_notes, 98);
        sViewsWithIds.put(com.prilaren.R.id.account_settings_bar, 99);
        sViewsWithIds.put(com.prilaren.R.id.account_que, 100);
        sViewsWithIds.put(com.prilaren.R.id.inappvib_switch, 101);
        sViewsWithIds.put(com.prilaren.R.id.in_app_vib_icon, 102);
        sViewsWithIds.put(com.prilaren.R.id.switch_inapp_vibrations, 103);
        sViewsWithIds.put(com.prilaren.R.id.archive_notes_switch, 104);
        sViewsWithIds.put(com.prilaren.R.id.archive_icon, 105);
        sViewsWithIds.put(com.prilaren.R.id.switch_archive_notes, 106);
        sViewsWithIds.put(com.prilaren.R.id.rl_ninja_switch, 107);
        sViewsWithIds.put(com.prilaren.R.id.ninja_icon, 108);
        sViewsWithIds.put(com.prilaren.R.id.ninjatext, 109);
        sViewsWithIds.put(com.prilaren.R.id.switch_ninjamode, 110);
        sViewsWithIds.put(com.prilaren.R.id.logout_icon, 111);
        sViewsWithIds.put(com.prilaren.R.id.help, 112);
        sViewsWithIds.put(com.prilaren.R.id.help_icon, 113);
        sViewsWithIds.put(com.prilaren.R.id.delete_account_icon, 114);
        sViewsWithIds.put(com.prilaren.R.id.version_layout, 115);
        sViewsWithIds.put(com.prilaren.R.id.drawer_notification_settings, 116);
        sViewsWithIds.put(com.prilaren.R.id.sm_notification_sub_text1_layout, 117);
        sViewsWithIds.put(com.prilaren.R.id.sm_notification_sub_text1, 118);
        sViewsWithIds.put(com.prilaren.R.id.notf_desc_1, 119);
        sViewsWithIds.put(com.prilaren.R.id.notf_desc_2, 120);
        sViewsWithIds.put(com.prilaren.R.id.notf_desc_3, 121);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The mboundView fields hold the views from slots 0, 2, 3, 5, 6, 13 and 17. These views get
     * text or click listeners but are not handed to the base class as named fields.
     */
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.RelativeLayout mboundView17;
    /**
     * mboundView2 and mboundView3 receive the filter and settings clicks, through callback ids 2
     * and 3.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * mboundView5, like mboundView13 and mboundView17, sends a back action when clicked.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    /**
     * mboundView6 shows the criteria location, rewritten whenever mask 0x442 matches.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    /**
     * Each callback wraps this binding with a fixed source id. The numbers in the field names
     * differ from those ids: mCallback15, for example, carries id 9, is set on mboundView17, and
     * dispatches ACTION.back.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    /**
     * mapBindings walks the root view tree once and fills a 122-entry array, using the tagged
     * views, the include table and the id table. The filled array is then handed to the private
     * constructor.
     */
    public FragmentDrawerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 122, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the already mapped slot array. The value 5 given to super is the number of local
     * observable ids (0 to 4) that onFieldChange handles; the named views that follow are cast
     * from their slots in the order the base class expects.
     */
    private FragmentDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatTextView) bindings[100]
            , (android.widget.LinearLayout) bindings[99]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[79]
            , (android.widget.RelativeLayout) bindings[78]
            , (android.widget.RelativeLayout) bindings[77]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.ImageView) bindings[105]
            , (android.widget.RelativeLayout) bindings[104]
            , (com.prilaren.helper.carousel.CarouselView) bindings[51]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ImageView) bindings[114]
            , (android.widget.RelativeLayout) bindings[73]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[76]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.RelativeLayout) bindings[81]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[116]
            , (android.widget.RelativeLayout) bindings[70]
            , (android.widget.RelativeLayout) bindings[84]
            , (android.widget.ImageView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[56]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.ImageView) bindings[55]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (android.widget.RelativeLayout) bindings[82]
            , (android.widget.RelativeLayout) bindings[112]
            , (android.widget.ImageView) bindings[113]
            , (android.widget.ImageView) bindings[102]
            , (android.widget.RelativeLayout) bindings[101]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[111]
            , (android.widget.RelativeLayout) bindings[90]
            , (android.widget.RelativeLayout) bindings[93]
            , (androidx.core.widget.NestedScrollView) bindings[28]
            , (com.prilaren.databinding.ItemNewDotBinding) bindings[18]
            , (android.widget.RelativeLayout) bindings[57]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[71]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[72]
            , (android.widget.ImageView) bindings[91]
            , (android.widget.ImageView) bindings[94]
            , (android.widget.ImageView) bindings[97]
            , (android.widget.ImageView) bindings[108]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[109]
            , (android.widget.RelativeLayout) bindings[96]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[119]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[120]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[121]
            , (android.widget.LinearLayout) bindings[88]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[89]
            , (android.widget.ImageView) bindings[25]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[107]
            , (android.widget.LinearLayout) bindings[68]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[69]
            , (android.widget.RelativeLayout) bindings[74]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[65]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[66]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[67]
            , (com.prilaren.helper.mutualcommonandnetworking.ui.RangeSeekBar) bindings[80]
            , (com.prilaren.helper.mutualcommonandnetworking.ui.RangeSeekBar) bindings[83]
            , (com.prilaren.ui.view.DistanceSeekBar) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[87]
            , (android.widget.RelativeLayout) bindings[85]
            , (android.widget.ImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (android.widget.ImageView) bindings[86]
            , (android.widget.LinearLayout) bindings[118]
            , (android.widget.RelativeLayout) bindings[117]
            , (android.widget.LinearLayout) bindings[75]
            , (android.widget.ImageView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[43]
            , (androidx.appcompat.widget.SwitchCompat) bindings[106]
            , (androidx.appcompat.widget.SwitchCompat) bindings[103]
            , (androidx.appcompat.widget.SwitchCompat) bindings[92]
            , (androidx.appcompat.widget.SwitchCompat) bindings[95]
            , (androidx.appcompat.widget.SwitchCompat) bindings[98]
            , (androidx.appcompat.widget.SwitchCompat) bindings[110]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[115]
            , (android.widget.LinearLayout) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[61]
            );
        // Clears the tags that mapBindings used to find these views, once the views have been
        // stored in fields.
        this.agerangeFromTv.setTag(null);
        this.agerangeToTv.setTag(null);
        this.anyHeightLabel.setTag(null);
        this.debugMenuContainer.setTag(null);
        this.deleteAccount.setTag(null);
        this.experiencesContainer.setTag(null);
        this.logout.setTag(null);
        // The root view comes from slot 0. It is kept as an unnamed field, mainly so its tag can
        // be cleared.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView17 = (android.widget.RelativeLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        // Marks the included binding as contained by this one, so that this binding's passes drive
        // it.
        setContainedBinding(this.mutualDatesNewDot);
        this.searchrangeicon.setTag(null);
        this.seekbarSearchRange.setTag(null);
        this.txtRangeComment.setTag(null);
        this.versionDesc.setTag(null);
        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback15 = new com.prilaren.generated.callback.OnClickListener(this, 9);
        // The source id passed here is what _internalCallbackOnClick switches on. Ids 1 to 9 are
        // each used once, and every case in that switch has exactly one listener.
        mCallback9 = new com.prilaren.generated.callback.OnClickListener(this, 3);
        mCallback13 = new com.prilaren.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.prilaren.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.prilaren.generated.callback.OnClickListener(this, 8);
        mCallback7 = new com.prilaren.generated.callback.OnClickListener(this, 1);
        mCallback11 = new com.prilaren.generated.callback.OnClickListener(this, 5);
        mCallback12 = new com.prilaren.generated.callback.OnClickListener(this, 6);
        mCallback10 = new com.prilaren.generated.callback.OnClickListener(this, 4);
        // Starts with the invalidate-all bit, so the first executeBindings sets every text,
        // progress value and click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x400 instead of ORing it, which drops any finer bits already pending.
                // Every view is still refreshed, because each mask tested in executeBindings
                // includes 0x400.
                mDirtyFlags = 0x400L;
        }
        // The included binding is invalidated too, since this binding's own bits do not cover its
        // state.
        mutualDatesNewDot.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means either that this binding has a dirty bit set or that the included binding
        // reports pending work. The lock guards only the read of mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mutualDatesNewDot.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Sends a variable id to its typed setter: 4 sets criteria and 5 sets fragment. Any other
        // id returns false, telling the caller the variable is not part of this layout. A value of
        // the wrong type for 4 or 5 throws ClassCastException.
        boolean variableSet = true;
        // criteria
        if (4 == variableId) {
            setCriteria((com.prilaren.dataobjects.SearchCriteria) variable);
        }
        // fragment
        else if (5 == variableId) {
            setFragment((com.prilaren.ui.fragments.DrawerFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCriteria(@Nullable com.prilaren.dataobjects.SearchCriteria Criteria) {
        // Moves the change listener from the previous criteria object to this one under local id
        // 1, so later property changes on it arrive in onChangeCriteria.
        updateRegistration(1, Criteria);
        this.mCriteria = Criteria;
        synchronized(this) {
            // Bit 0x2 is part of every criteria mask in executeBindings, so a new criteria
            // refreshes the location, the search range progress and both age labels.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 4 changed, then schedules a pass.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.prilaren.ui.fragments.DrawerFragment Fragment) {
        // Unlike criteria, the fragment object itself is not observed. Only its searchRange,
        // searchRangeComment and heightRange fields are, and executeBindings registers them.
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x20 is in all three fragment-field masks, so a new fragment causes all three
            // fields to be read and registered again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the included binding so both follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mutualDatesNewDot.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the local id it was registered under: 0, 2 and 4 are the fragment's
        // fields, 1 is the criteria and 3 is the included binding. Returning true tells the base
        // class a rebind is needed; false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentSearchRange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCriteria((com.prilaren.dataobjects.SearchCriteria) object, fieldId);
            case 2 :
                return onChangeFragmentSearchRangeComment((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMutualDatesNewDot((com.prilaren.databinding.ItemNewDotBinding) object, fieldId);
            case 4 :
                return onChangeFragmentHeightRange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentSearchRange(androidx.databinding.ObservableField<java.lang.String> FragmentSearchRange, int fieldId) {
        // Id 0 is the all-properties id, which an ObservableField reports when its value is set.
        // Any other id is ignored and causes no pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCriteria(com.prilaren.dataobjects.SearchCriteria Criteria, int fieldId) {
        // Gives each criteria property id its own bit. For example, a location change (id 6) sets
        // 0x40, which only mask 0x442 tests, so only mboundView6 is rewritten. An all-properties
        // change (id 0) sets 0x2 and refreshes every criteria view. Ids not listed return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // criteria.location
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // criteria.searchRange
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // criteria.ageRangeLow
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // criteria.ageRangeHigh
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentSearchRangeComment(androidx.databinding.ObservableField<java.lang.String> FragmentSearchRangeComment, int fieldId) {
        // Same rule as the search range field, using bit 0x4, which only the comment mask 0x424
        // tests.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMutualDatesNewDot(com.prilaren.databinding.ItemNewDotBinding MutualDatesNewDot, int fieldId) {
        // A change on the included binding sets 0x8, which no mask in executeBindings tests. The
        // included binding's own work is done by executeBindingsOn at the end of each pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentHeightRange(androidx.databinding.ObservableField<java.lang.String> FragmentHeightRange, int fieldId) {
        // Bit 0x10 is tested only by mask 0x430, so a height change rewrites anyHeightLabel alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the pending bits and clears them in one locked step. A change that arrives while
        // views are being written then sets fresh bits and brings another pass, instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass works on the same objects
        // even if a setter runs meanwhile.
        com.prilaren.dataobjects.SearchCriteria criteria = mCriteria;
        com.prilaren.ui.fragments.DrawerFragment fragment = mFragment;
        // These defaults are what the views get when a variable is null: both age labels show "0",
        // the seek bar progress is 0, and the location and fragment texts are null.
        java.lang.String criteriaAgeRangeLowInt = null;
        int criteriaAgeRangeLow = 0;
        java.lang.String fragmentSearchRangeGet = null;
        java.lang.String fragmentSearchRangeCommentGet = null;
        java.lang.String criteriaLocation = null;
        androidx.databinding.ObservableField<java.lang.String> fragmentHeightRange = null;
        java.lang.String criteriaAgeRangeHighInt65StringAge = null;
        int criteriaSearchRange = 0;
        java.lang.String fragmentHeightRangeGet = null;
        int criteriaAgeRangeHigh = 0;
        androidx.databinding.ObservableField<java.lang.String> fragmentSearchRange = null;
        boolean criteriaAgeRangeHighInt65Int65 = false;
        androidx.databinding.ObservableField<java.lang.String> fragmentSearchRangeComment = null;
        java.lang.String criteriaAgeRangeHighInt = null;

        // 0x7c2 is the union of the four criteria masks (0x400, 0x200, 0x100, 0x80, 0x40 and 0x2).
        // If none of these bits is set, no criteria getter is called.
        if ((dirtyFlags & 0x7c2L) != 0) {


            // 0x502 means invalidate-all, ageRangeLow or a new criteria. With a null criteria the
            // int stays 0 and the label text becomes "0".
            if ((dirtyFlags & 0x502L) != 0) {

                    if (criteria != null) {
                        // read criteria.ageRangeLow
                        criteriaAgeRangeLow = criteria.getAgeRangeLow();
                    }
                    // read Integer.toString(criteria.ageRangeLow)
                    criteriaAgeRangeLowInt = java.lang.Integer.toString(criteriaAgeRangeLow);
            }
            // 0x442 means invalidate-all, location or a new criteria. The location string is
            // passed to the view as it is, null included.
            if ((dirtyFlags & 0x442L) != 0) {

                    if (criteria != null) {
                        // read criteria.location
                        criteriaLocation = criteria.getLocation();
                    }
            }
            // Age-high path: an ageRangeHigh of 65 gives the label "65+" and 40 gives "40". A null
            // criteria gives "0", because the comparison with 65 is then false.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (criteria != null) {
                        // read criteria.ageRangeHigh
                        criteriaAgeRangeHigh = criteria.getAgeRangeHigh();
                    }


                    // read (criteria.ageRangeHigh) == (65)
                    criteriaAgeRangeHighInt65Int65 = (criteriaAgeRangeHigh) == (65);
                if((dirtyFlags & 0x602L) != 0) {
                    if(criteriaAgeRangeHighInt65Int65) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read Integer.toString(criteria.ageRangeHigh)
                    criteriaAgeRangeHighInt = java.lang.Integer.toString(criteriaAgeRangeHigh);
                    // the top of the age range is shown as "65+"
                    criteriaAgeRangeHighInt65StringAge = ((criteriaAgeRangeHighInt65Int65) ? (criteriaAgeRangeHighInt + "+") : (criteriaAgeRangeHighInt));
            }
            // The search range stays an int and is used only as the seek bar's progress; no text
            // is derived from it here.
            if ((dirtyFlags & 0x482L) != 0) {

                    if (criteria != null) {
                        // read criteria.searchRange
                        criteriaSearchRange = criteria.getSearchRange();
                    }
            }
        }
        // 0x435 joins invalidate-all, a new fragment (0x20) and the three fragment-field bits 0x1,
        // 0x4 and 0x10.
        if ((dirtyFlags & 0x435L) != 0) {


            // 0x421 covers the fragment's searchRange field: invalidate-all, a new fragment, or a
            // set on that field.
            if ((dirtyFlags & 0x421L) != 0) {

                    if (fragment != null) {
                        // read fragment.searchRange
                        fragmentSearchRange = fragment.getSearchRange();
                    }
                    // Registering on each such pass moves the listener to the field of the current
                    // fragment. If the fragment or its field is null, null is passed and the old
                    // registration is dropped.
                    updateRegistration(0, fragmentSearchRange);


                    // A null field leaves the text null, so the label is cleared rather than
                    // keeping its old value.
                    if (fragmentSearchRange != null) {
                        // read fragment.searchRange.get()
                        fragmentSearchRangeGet = fragmentSearchRange.get();
                    }
            }
            if ((dirtyFlags & 0x424L) != 0) {

                    if (fragment != null) {
                        // read fragment.searchRangeComment
                        fragmentSearchRangeComment = fragment.getSearchRangeComment();
                    }
                    // Same registration rule under local id 2, so a later set on the comment field
                    // marks bit 0x4.
                    updateRegistration(2, fragmentSearchRangeComment);


                    if (fragmentSearchRangeComment != null) {
                        // read fragment.searchRangeComment.get()
                        fragmentSearchRangeCommentGet = fragmentSearchRangeComment.get();
                    }
            }
            if ((dirtyFlags & 0x430L) != 0) {

                    if (fragment != null) {
                        // read fragment.heightRange
                        fragmentHeightRange = fragment.getHeightRange();
                    }
                    // Same registration rule under local id 4, so a later set on the height field
                    // marks bit 0x10.
                    updateRegistration(4, fragmentHeightRange);


                    if (fragmentHeightRange != null) {
                        // read fragment.heightRange.get()
                        fragmentHeightRangeGet = fragmentHeightRange.get();
                    }
            }
        }
        // Each view is written under the same mask as the value it shows, so a view is touched
        // only when that value may have changed.
        if ((dirtyFlags & 0x502L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.agerangeFromTv, criteriaAgeRangeLowInt);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.agerangeToTv, criteriaAgeRangeHighInt65StringAge);
        }
        if ((dirtyFlags & 0x430L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.anyHeightLabel, fragmentHeightRangeGet);
        }
        // Click listeners and the fixed version text are set only on an invalidate-all pass. They
        // do not depend on either variable, because each callback looks up mFragment at click
        // time, so a later setFragment needs no new listeners.
        if ((dirtyFlags & 0x400L) != 0) {

            this.debugMenuContainer.setOnClickListener(mCallback10);
            this.deleteAccount.setOnClickListener(mCallback14);
            this.experiencesContainer.setOnClickListener(mCallback7);
            this.logout.setOnClickListener(mCallback13);
            this.mboundView13.setOnClickListener(mCallback12);
            this.mboundView17.setOnClickListener(mCallback15);
            this.mboundView2.setOnClickListener(mCallback8);
            this.mboundView3.setOnClickListener(mCallback9);
            this.mboundView5.setOnClickListener(mCallback11);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionDesc, "MUTUAL VERSION 1.32.6 (3)");
        }
        if ((dirtyFlags & 0x442L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, criteriaLocation);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchrangeicon, fragmentSearchRangeGet);
        }
        if ((dirtyFlags & 0x482L) != 0) {

            // Writes the criteria search range as the seek bar's progress. With a null criteria
            // the progress becomes 0.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekbarSearchRange, criteriaSearchRange);
        }
        if ((dirtyFlags & 0x424L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRangeComment, fragmentSearchRangeCommentGet);
        }
        // Runs the included binding's pending work as part of this pass, after this binding's own
        // views are written.
        executeBindingsOn(mutualDatesNewDot);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 comes from mCallback7, which is set on experiencesContainer.
            case 1: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.prilaren.ui.fragments.DrawerFragment fragment = mFragment;



                // The fragment is copied to a local first, so the null check and the call use the
                // same reference even if setFragment runs meanwhile. With no fragment set, the
                // click does nothing.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onClick(com.prilaren.ui.fragments.DrawerFragment.ACTION.experiences);
                }
                break;
            }
            // Id 2 comes from mCallback8 on mboundView2 and opens the filter action.
            case 2: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.prilaren.ui.fragments.DrawerFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onClick(com.prilaren.ui.fragments.DrawerFragment.ACTION.filter);
                }
                break;
            }
            // Id 3 comes from mCallback9 on mboundView3 and sends the settings action.
            case 3: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.prilaren.ui.fragments.DrawerFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onClick(com.prilaren.ui.fragments.DrawerFragment.ACTION.settings);
                }
                break;
            }
            // Id 4 comes from mCallback10 on debugMenuContainer.
            case 4: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.prilaren.ui.fragments.DrawerFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onClick(com.prilaren.ui.fragments.DrawerFragment.ACTION.debug_menu);
                }
                break;
            }
            // Id 5 comes from mCallback11 on mboundView5 and sends back.
            case 5: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.prilaren.ui.fragments.DrawerFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onClick(com.prilaren.ui.fragments.DrawerFragment.ACTION.back);
                }
                break;
            }
            // Id 6 comes from mCallback12 on mboundView13 and also sends back, the same as ids 5
            // and 9.
            case 6: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.prilaren.ui.fragments.DrawerFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onClick(com.prilaren.ui.fragments.DrawerFragment.ACTION.back);
                }
                break;
            }
            // Id 7 comes from mCallback13 on the logout view and calls logout directly instead of
            // onClick.
            case 7: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.prilaren.ui.fragments.DrawerFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.logout();
                }
                break;
            }
            // Id 8 comes from mCallback14 on deleteAccount and calls pauseOrDelete.
            case 8: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.prilaren.ui.fragments.DrawerFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.pauseOrDelete();
                }
                break;
            }
            // Id 9 comes from mCallback15 on mboundView17 and sends back.
            case 9: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.prilaren.ui.fragments.DrawerFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onClick(com.prilaren.ui.fragments.DrawerFragment.ACTION.back);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
