/*
 * Binds a User and a ResourceProvider onto the about-user profile layout. The setters store a
 * variable, set a dirty bit and request a rebind. executeBindings later copies and clears those
 * bits under the lock, reads the user once, and writes text, seek bar progress and visibilities
 * into the views. Bits 0x1 (res), 0x2 (user) and 0x4 (invalidateAll) record what changed. Higher
 * bits are set during a pass only to choose which conditional branches still need evaluating, such
 * as testing emptiness only for non-null strings. A section layout shows only when its string is
 * non-null and non-empty, and the more-info label shows when any section or a height is present.
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilaren.R;

public class ItemAboutUserBindingImpl extends ItemAboutUserBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to slots 17–54 of the bindings
        // array. Slots 0–16 hold the bound views, which mapBindings finds by tag, so the 55 slots
        // passed below cover both ranges.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 17);
        sViewsWithIds.put(R.id.title_bar_lyt, 18);
        sViewsWithIds.put(R.id.top_bar_title_lyt, 19);
        sViewsWithIds.put(R.id.air_plane_icon, 20);
        sViewsWithIds.put(2131363927, 21);
        sViewsWithIds.put(R.id.img_send_note, 22);
        sViewsWithIds.put(R.id.mutual_info_lyt, 23);
        sViewsWithIds.put(R.id.mutual_friends_layout, 24);
        sViewsWithIds.put(R.id.mutual_friends_header_layout, 25);
        sViewsWithIds.put(R.id.gridImageLayout, 26);
        sViewsWithIds.put(R.id.mutual_friends_grid_view, 27);
        sViewsWithIds.put(R.id.mutual_about_header_layout, 28);
        sViewsWithIds.put(R.id.about_que, 29);
        sViewsWithIds.put(R.id.instagramContainer, 30);
        sViewsWithIds.put(R.id.instagram_header, 31);
        sViewsWithIds.put(R.id.instagramRecyclerView, 32);
        sViewsWithIds.put(R.id.layout_mutual_tags, 33);
        sViewsWithIds.put(R.id.mutual_tags_header_layout, 34);
        sViewsWithIds.put(R.id.shared_tags_recycler, 35);
        sViewsWithIds.put(R.id.showall_mutualtags_txt, 36);
        sViewsWithIds.put(R.id.work_from_lyt, 37);
        sViewsWithIds.put(R.id.about_height, 38);
        sViewsWithIds.put(R.id.about_school, 39);
        sViewsWithIds.put(R.id.about_mission, 40);
        sViewsWithIds.put(R.id.about_work, 41);
        sViewsWithIds.put(R.id.about_from, 42);
        sViewsWithIds.put(R.id.relationshipInterestLabel, 43);
        sViewsWithIds.put(R.id.relationshipReadinessLabel, 44);
        sViewsWithIds.put(R.id.relationshipReadinessImage, 45);
        sViewsWithIds.put(R.id.selectable_tags_lyt, 46);
        sViewsWithIds.put(R.id.mutual_selectable_tags_header_layout, 47);
        sViewsWithIds.put(R.id.tags_heading, 48);
        sViewsWithIds.put(R.id.tags_tag_txt, 49);
        sViewsWithIds.put(R.id.other_tags_recycler, 50);
        sViewsWithIds.put(R.id.other_tags_wrapper, 51);
        sViewsWithIds.put(R.id.selectable_report, 52);
        sViewsWithIds.put(R.id.more_options_icon, 53);
        sViewsWithIds.put(R.id.report_profile_txt, 54);
    }
    // each bit represents if a variable change.
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * mapBindings walks the root view into a 55-slot array, and the private constructor then casts
     * each slot to its field.
     */
    public ItemAboutUserBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private ItemAboutUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are passed by position, so each index must stay paired with the same parent
        // constructor parameter. Swapping two entries of the same type still compiles but wires
        // the wrong view. The 0 is the count of observable local fields, which is why
        // onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.widget.LinearLayout) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[50]
            , (android.widget.LinearLayout) bindings[51]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (android.widget.SeekBar) bindings[16]
            , (android.widget.ImageView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[46]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.emoji.widget.EmojiAppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[37]
            );
        // Clears the tags on the 17 bound views (slots 0–16) that let mapBindings locate them.
        this.aboutFromLayout.setTag(null);
        this.aboutHeightLayout.setTag(null);
        this.aboutMeLyt.setTag(null);
        this.aboutMissionLayout.setTag(null);
        this.aboutSchoolLayout.setTag(null);
        this.aboutScrollView.setTag(null);
        this.aboutWorkLayout.setTag(null);
        this.moreInfoLabel.setTag(null);
        this.relationshipInterestSeekBar.setTag(null);
        this.txtAboutMe.setTag(null);
        this.txtAgeCityAbout.setTag(null);
        this.txtFrom.setTag(null);
        this.txtHeight.setTag(null);
        this.txtMission.setTag(null);
        this.txtNameAbout.setTag(null);
        this.txtSchool.setTag(null);
        this.txtWork.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Marks everything dirty before setUser or setRes is called, so the first pass fills every
        // view. With no user, the texts become null, progress becomes 0, and every section and the
        // more-info label go GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. The single bit 0x4 falls inside
                // both the 0x6 user mask and the 0x7 mask, so a full pass recomputes every value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit still set means executeBindings has not yet consumed a change. The lock matches
        // the one the setters use when ORing bits in.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setRes((com.prilaren.util.ResourceProvider) variable);
        }
        else if (11 == variableId) {
            setUser((com.prilaren.dataobjects.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRes(@Nullable com.prilaren.util.ResourceProvider Res) {
        this.mRes = Res;
        synchronized(this) {
            // Bit 0x1 on its own reaches only the height text, because executeBindings gates every
            // other view on 0x6. A new ResourceProvider therefore reformats the height without
            // touching the other fields.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.prilaren.dataobjects.User User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x6 mask, so every user-driven view is recomputed on the
            // next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and resets them under the lock. A setter that runs during
        // this pass then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once into locals so the whole pass works on one user and one res, even
        // if a setter replaces them meanwhile.
        com.prilaren.util.ResourceProvider res = mRes;
        com.prilaren.dataobjects.User user = mUser;
        java.lang.String userAgeLocation = null;
        int userHeightFt = 0;
        java.lang.String userWork = null;
        java.lang.String userFirstName = null;
        java.lang.String userMissionLocation = null;
        java.lang.String userAbout = null;
        int userDatingInterest = 0;
        java.lang.String userSchool = null;
        java.lang.String userHometown = null;
        java.lang.String userHeightString = null;
        int userHeightCm = 0;
        boolean userHeightFtPositive = false;
        boolean userWorkNotNull = false;
        boolean userMissionLocationNotNull = false;
        boolean userAboutNull = false;
        boolean userSchoolNotNull = false;
        boolean userHometownNotNull = false;
        boolean userWorkNotEmpty = false;
        boolean userMissionLocationNotEmpty = false;
        boolean userSchoolNotEmpty = false;
        boolean userHometownNotEmpty = false;
        boolean userAboutEmpty = false;
        boolean userWorkShown = false;
        boolean userMissionLocationShown = false;
        boolean userSchoolShown = false;
        boolean userHometownShown = false;
        boolean userAboutHidden = false;
        boolean workOrSchoolShown = false;
        boolean workSchoolOrMissionShown = false;
        boolean anyDetailShown = false;
        boolean userHeightFtSet = false;
        boolean userHeightCmSet = false;
        boolean userHeightSet = false;
        boolean moreInfoShown = false;
        int userHeightVisibility = 0;
        int aboutWorkVisibility = 0;
        int aboutMissionVisibility = 0;
        int aboutSchoolVisibility = 0;
        int aboutFromVisibility = 0;
        int aboutMeVisibility = 0;
        int moreInfoVisibility = 0;
        // 0x7 covers res, user and full invalidation. User fields are read only under 0x6, because
        // a res-only change needs just the height string.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                    // A null user leaves every string null and every int 0. That later hides all
                    // sections and the more-info label and sets the seek bar to 0.
                    if (user != null) {
                        // read user.getAgeLocation()
                        userAgeLocation = user.getAgeLocation();
                        // read user.getHeightFt()
                        userHeightFt = user.getHeightFt();
                        // read user.getWork()
                        userWork = user.getWork();
                        // read user.getFirstName()
                        userFirstName = user.getFirstName();
                        // read user.getMissionLocation()
                        userMissionLocation = user.getMissionLocation();
                        // read user.getAbout()
                        userAbout = user.getAbout();
                        // read user.getDatingInterest()
                        userDatingInterest = user.getDatingInterest();
                        // read user.getSchool()
                        userSchool = user.getSchool();
                        // read user.getHometown()
                        userHometown = user.getHometown();
                    }


                    // read user.getHeightFt() > 0
                    userHeightFtPositive = (userHeightFt) > (0);
                    // read user.getWork() != null
                    userWorkNotNull = (userWork) != (null);
                    // read user.getMissionLocation() != null
                    userMissionLocationNotNull = (userMissionLocation) != (null);
                    // read user.getAbout() == null
                    userAboutNull = (userAbout) == (null);
                    // read user.getSchool() != null
                    userSchoolNotNull = (userSchool) != (null);
                    // read user.getHometown() != null
                    userHometownNotNull = (userHometown) != (null);
                // These branch bits record which side of each null test was taken, so later steps
                // test isEmpty only for strings that exist. For example, a non-null work sets
                // 0x10000000, which enables the work emptiness check further down.
                if((dirtyFlags & 0x6L) != 0) {
                    if(userHeightFtPositive) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(userWorkNotNull) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                if((dirtyFlags & 0x20000006L) != 0) {
                    if(userMissionLocationNotNull) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(userAboutNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x206L) != 0) {
                    if(userSchoolNotNull) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x800000006L) != 0) {
                    if(userHometownNotNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read user.getHeightFt() > 0 ? View.VISIBLE : View.GONE
                    userHeightVisibility = ((userHeightFtPositive) ? (View.VISIBLE) : (View.GONE));
            }

                // The height text depends on both user and res, so it is recomputed under the
                // wider 0x7 mask. A null user leaves it null, which clears the text.
                if (user != null) {
                    // read user.getHeightString(res)
                    userHeightString = user.getHeightString(res);
                }
        }
        // Reached only through the non-null work branch, so the emptiness test runs on an existing
        // string.
        if ((dirtyFlags & 0x10000000L) != 0) {
                // read !user.getWork().isEmpty()
                userWorkNotEmpty = !((userWork != null) ? userWork.isEmpty() : false);
        }
        if ((dirtyFlags & 0x404000010L) != 0) {
            // Mission, school and hometown are read again here before their emptiness checks. Each
            // check runs only when its own non-null bit was set above.
            if ((dirtyFlags & 0x400000000L) != 0) {
                    if (user != null) {
                        // read user.getMissionLocation()
                        userMissionLocation = user.getMissionLocation();
                    }
                    userMissionLocationNotEmpty = !((userMissionLocation != null) ? userMissionLocation.isEmpty() : false);
            }
            if ((dirtyFlags & 0x4000000L) != 0) {
                    if (user != null) {
                        // read user.getSchool()
                        userSchool = user.getSchool();
                    }
                    userSchoolNotEmpty = !((userSchool != null) ? userSchool.isEmpty() : false);
            }
            if ((dirtyFlags & 0x10L) != 0) {
                    if (user != null) {
                        // read user.getHometown()
                        userHometown = user.getHometown();
                    }
                    userHometownNotEmpty = !((userHometown != null) ? userHometown.isEmpty() : false);
            }
        }
        // About is tested for emptiness only when it is non-null (bit 0x80). The null case already
        // counts as hidden.
        if ((dirtyFlags & 0x80L) != 0) {
                // read user.getAbout().isEmpty()
                userAboutEmpty = (userAbout != null) && userAbout.isEmpty();
        }
        // Each section shows only when its string is non-null and non-empty. An empty work string
        // gives workNotNull true but workNotEmpty false, so workShown is false and aboutWorkLayout
        // goes GONE. About is turned into a hidden flag, true for null or empty.
        if ((dirtyFlags & 0x6L) != 0) {
                userHometownShown = ((userHometownNotNull) ? (userHometownNotEmpty) : (false));
                userAboutHidden = ((userAboutNull) ? (true) : (userAboutEmpty));
                userSchoolShown = ((userSchoolNotNull) ? (userSchoolNotEmpty) : (false));
                userWorkShown = ((userWorkNotNull) ? (userWorkNotEmpty) : (false));
                userMissionLocationShown = ((userMissionLocationNotNull) ? (userMissionLocationNotEmpty) : (false));
            if((dirtyFlags & 0x6L) != 0) {
                if(userHometownShown) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(userAboutHidden) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(userSchoolShown) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(userWorkShown) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(userMissionLocationShown) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

                aboutSchoolVisibility = ((userSchoolShown) ? (View.VISIBLE) : (View.GONE));
                aboutMissionVisibility = ((userMissionLocationShown) ? (View.VISIBLE) : (View.GONE));
                aboutMeVisibility = ((userAboutHidden) ? (View.GONE) : (View.VISIBLE));
                aboutWorkVisibility = ((userWorkShown) ? (View.VISIBLE) : (View.GONE));
                aboutFromVisibility = ((userHometownShown) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // workOrSchoolShown, workSchoolOrMissionShown and anyDetailShown form an OR chain
                // over the four sections, one step per block, with hometown joining last.
                workOrSchoolShown = ((userWorkShown) ? (true) : (userSchoolShown));
            if((dirtyFlags & 0x6L) != 0) {
                if(workOrSchoolShown) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                workSchoolOrMissionShown = ((workOrSchoolShown) ? (true) : (userMissionLocationShown));
            if((dirtyFlags & 0x6L) != 0) {
                if(workSchoolOrMissionShown) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // anyDetailShown is true if work, school, mission or hometown shows. Only its
                // false branch (bit 0x80000) goes on to look at the height.
                anyDetailShown = ((workSchoolOrMissionShown) ? (true) : (userHometownShown));
            if((dirtyFlags & 0x6L) != 0) {
                if(anyDetailShown) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        // without any detail shown, a height in feet or centimetres still shows the more-info label
        if ((dirtyFlags & 0x80000L) != 0) {
                // read user.getHeightFt() != 0
                userHeightFtSet = (userHeightFt) != (0);
            if((dirtyFlags & 0x80000L) != 0) {
                if(userHeightFtSet) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        // Centimetres are read only when feet is 0 (bit 0x200000). Example: with no sections,
        // heightFt 0 and heightCm 170, userHeightSet becomes true and the more-info label is
        // VISIBLE. aboutHeightLayout still stays GONE, because its visibility tests heightFt > 0
        // alone.
        if ((dirtyFlags & 0x200000L) != 0) {
                if (user != null) {
                    // read user.getHeightCm()
                    userHeightCm = user.getHeightCm();
                }
                userHeightCmSet = (userHeightCm) != (0);
        }
        if ((dirtyFlags & 0x80000L) != 0) {
                userHeightSet = ((userHeightFtSet) ? (true) : (userHeightCmSet));
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // When a section shows, the height is never consulted. userHeightSet keeps its
                // default false, but the OR is already true.
                moreInfoShown = ((anyDetailShown) ? (true) : (userHeightSet));
            if((dirtyFlags & 0x6L) != 0) {
                if(moreInfoShown) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
                moreInfoVisibility = ((moreInfoShown) ? (View.VISIBLE) : (View.GONE));
        }
        // All user-driven views are written together under 0x6, so a res-only change leaves them
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            this.aboutFromLayout.setVisibility(aboutFromVisibility);
            this.aboutHeightLayout.setVisibility(userHeightVisibility);
            this.aboutMeLyt.setVisibility(aboutMeVisibility);
            this.aboutMissionLayout.setVisibility(aboutMissionVisibility);
            this.aboutSchoolLayout.setVisibility(aboutSchoolVisibility);
            this.aboutWorkLayout.setVisibility(aboutWorkVisibility);
            this.moreInfoLabel.setVisibility(moreInfoVisibility);
            // Sets the seek bar progress to getDatingInterest(), or to 0 when the user is null.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.relationshipInterestSeekBar, userDatingInterest);
            // txtAboutMe gets setText directly. The other text views go through
            // TextViewBindingAdapter, which skips the call when the text has not changed.
            this.txtAboutMe.setText(userAbout);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAgeCityAbout, userAgeLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFrom, userHometown);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMission, userMissionLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtNameAbout, userFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSchool, userSchool);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtWork, userWork);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtHeight, userHeightString);
        }
    }
}
