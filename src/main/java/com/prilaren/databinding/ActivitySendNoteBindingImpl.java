/*
 * Concrete send-note binding that maps the layout into twelve slots and keeps
 * remainingNotesCountTxt showing the connection-note balance of the current premium model.
 * setPremium stores the model, marks bit 0x1 and schedules a rebind, while invalidateAll marks bit
 * 0x2. executeBindings takes a snapshot of the flags. When either bit is set, it reads
 * premium.connection_note.balance, falling back to 0 for any null along the way, and writes the
 * result as a decimal string. No field is observed, so changes inside the model appear only after
 * setPremium or invalidateAll is called again.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class ActivitySendNoteBindingImpl extends ActivitySendNoteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 2 through 11. Slots 0 (mainLytNotes) and 1 (remainingNotesCountTxt)
        // have no id entry, and their tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_title_bar, 2);
        sViewsWithIds.put(R.id.img_icon, 3);
        sViewsWithIds.put(R.id.notation, 4);
        sViewsWithIds.put(R.id.profile_image, 5);
        sViewsWithIds.put(R.id.close_img_btn, 6);
        sViewsWithIds.put(R.id.line_send, 7);
        sViewsWithIds.put(R.id.notes_heading_txt, 8);
        sViewsWithIds.put(R.id.note_editxt, 9);
        sViewsWithIds.put(R.id.text_entered_count, 10);
        sViewsWithIds.put(R.id.send_note_btn, 11);
    }
    // runtime
    private long mDirtyFlags = -1L;

    public ActivitySendNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, at indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySendNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means premium is a plain variable, not an observed field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.emoji.widget.EmojiAppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.Button) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mainLytNotes.setTag(null);
        this.remainingNotesCountTxt.setTag(null);
        setRootTag(root);
        // Sets the invalidation bit so the first pass fills in the balance text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidation bit, distinct from the 0x1 used by setPremium,
                // and either bit triggers the text update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only variable id 8 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (8 == variableId) {
            setPremium((com.prilaren.models.PremiumBalanceModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPremium(@Nullable com.prilaren.models.PremiumBalanceModel Premium) {
        // The field is written before the flag, so a pass triggered by that flag reads the new
        // model.
        this.mPremium = Premium;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners for id 8, the same id that setVariable dispatches on.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshot and cleared under the lock. A setPremium arriving after this
            // sets a fresh bit and requests another pass, so its value is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prilaren.models.PremiumAvailability premiumConnectionNote = null;
        com.prilaren.models.PremiumBalanceModel premium = mPremium;
        int premiumConnectionNoteBalance1 = 0;
        java.lang.String javaLangStringPremiumConnectionNoteBalance = null;

        // Mask 0x3 covers both the premium bit and the invalidation bit.
        if ((dirtyFlags & 0x3L) != 0) {

                if (premium != null) {
                    // read premium.connection_note
                    premiumConnectionNote = premium.getConnection_note();
                }

                // With a null premium or a null connection_note, the balance stays 0. For example,
                // a balance of 5 gives the text "5", while a missing model gives "0".
                if (premiumConnectionNote != null) {
                    // read premium.connection_note.balance
                    premiumConnectionNoteBalance1 = premiumConnectionNote.getBalance();
                }
                // read Integer.toString(premium.connection_note.balance)
                javaLangStringPremiumConnectionNoteBalance = java.lang.Integer.toString(premiumConnectionNoteBalance1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on the first pass and after any later setPremium, so the text always reflects
            // the latest snapshot.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainingNotesCountTxt, javaLangStringPremiumConnectionNoteBalance);
        }
    }
}
