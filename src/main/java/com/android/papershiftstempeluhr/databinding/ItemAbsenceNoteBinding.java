/*
 * Abstract holder for the item_absence_note views. It exposes five child views as public final
 * fields and offers static factories that either inflate the layout or wrap a view that is already
 * inflated. Each factory without a component argument forwards to its deprecated twin with
 * DataBindingUtil's default component. The twin hands the layout id to ViewDataBinding, which
 * creates the concrete subclass, and that subclass fills the fields once through the protected
 * constructor.
 */
package com.android.papershiftstempeluhr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.papershiftstempeluhr.R;

/**
 * Binding for item_absence_note, one absence note row: its text, author and date, and an optional
 * attachment link. The layout declares no variables.
 */
public abstract class ItemAbsenceNoteBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout itemAbsenceNoteAttachmentContainer;
    @NonNull
    public final TextView itemAbsenceNoteAttachmentTv;
    @NonNull
    public final TextView itemAbsenceNoteContentTv;
    @NonNull
    public final TextView itemAbsenceNoteDetailsTv;
    @NonNull
    public final ProgressBar itemAbsenceNoteLoading;

    /**
     * Only a subclass calls this, with the views already found in the layout. _localFieldCount is
     * the number of observable fields the subclass watches and is passed to ViewDataBinding
     * unchanged.
     */
    protected ItemAbsenceNoteBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout itemAbsenceNoteAttachmentContainer
            , TextView itemAbsenceNoteAttachmentTv
            , TextView itemAbsenceNoteContentTv
            , TextView itemAbsenceNoteDetailsTv
            , ProgressBar itemAbsenceNoteLoading
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final, so the views handed in here are the ones this binding exposes for
        // its whole life.
        this.itemAbsenceNoteAttachmentContainer = itemAbsenceNoteAttachmentContainer;
        this.itemAbsenceNoteAttachmentTv = itemAbsenceNoteAttachmentTv;
        this.itemAbsenceNoteContentTv = itemAbsenceNoteContentTv;
        this.itemAbsenceNoteDetailsTv = itemAbsenceNoteDetailsTv;
        this.itemAbsenceNoteLoading = itemAbsenceNoteLoading;
    }

    @NonNull
    public static ItemAbsenceNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. When attachToRoot is false, root only supplies
        // layout parameters for the inflated view and does not receive it as a child.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAbsenceNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // ViewDataBinding inflates item_absence_note under root and returns the binding built for
        // that layout id, typed as this class.
        return ViewDataBinding.<ItemAbsenceNoteBinding>inflateInternal(inflater, R.layout.item_absence_note, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAbsenceNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAbsenceNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent and nothing is attached, so the root gets no layout parameters from a
        // container until the caller adds it somewhere.
        return ViewDataBinding.<ItemAbsenceNoteBinding>inflateInternal(inflater, R.layout.item_absence_note, null, false, component);
    }

    /**
     * view must be the root of an inflated item_absence_note; the layout id tells ViewDataBinding
     * which binding to build for it.
     */
    public static ItemAbsenceNoteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAbsenceNoteBinding bind(@NonNull View view, @Nullable Object component) {
        return ((ItemAbsenceNoteBinding) bind(component, view, R.layout.item_absence_note));
    }
}
