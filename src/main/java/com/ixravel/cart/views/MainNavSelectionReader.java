/*
 * Copies the host's selected navigation id out through a Kotlin reference that the caller holds.
 */
package com.ixravel.cart.views;

import com.ixravel.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Puts the host's selected navigation destination id into the given reference.
 */
public final class MainNavSelectionReader implements Function1<MainActivity, Unit> {
    /**
     * The caller shares this object and reads element once invoke has run.
     */
    private final Ref.ObjectRef selectedId;

    public MainNavSelectionReader(Ref.ObjectRef selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public Unit invoke(MainActivity activity) {
        // Overwrites element on each run; the id is stored as an Object.
        selectedId.element = activity.getSelectedNavId();
        return Unit.INSTANCE;
    }
}
