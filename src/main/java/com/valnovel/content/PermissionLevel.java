/*
 * Ranks access levels by declaration order, from BASIC lowest to EXECUTIVE highest, so reordering
 * the constants changes every atLeast comparison and every ordinal lookup. Each level's lowercase
 * id also forms its translation key. Lookups by ordinal or id fall back to BASIC on anything
 * unknown.
 */
package com.valnovel.content;

import java.util.Locale;

import net.minecraft.network.chat.Component;

public enum PermissionLevel {
    BASIC,
    SECURITY,
    REPAIR,
    CREATOR,
    ADMIN,
    EXECUTIVE;

    public String id() {
        return name().toLowerCase(Locale.ROOT);
    }

    public Component label() {
        return Component.m_237115_("permission.valnovel." + id());
    }

    /**
     * Stops at the ends instead of wrapping, so EXECUTIVE.next() is EXECUTIVE and BASIC.previous()
     * is BASIC. The cyclic variants below do wrap, e.g. BASIC.previousCyclic() computes (0 - 1 +
     * 6) % 6 = 5, which is EXECUTIVE.
     */
    public PermissionLevel next() {
        int next = ordinal() + 1;
        return next >= values().length ? this : values()[next];
    }

    public PermissionLevel previous() {
        int previous = ordinal() - 1;
        return previous < 0 ? this : values()[previous];
    }

    public PermissionLevel nextCyclic() {
        PermissionLevel[] values = values();
        return values[(ordinal() + 1) % values.length];
    }

    public PermissionLevel previousCyclic() {
        PermissionLevel[] values = values();
        return values[(ordinal() - 1 + values.length) % values.length];
    }

    public boolean atLeast(PermissionLevel required) {
        return ordinal() >= required.ordinal();
    }

    public static PermissionLevel byOrdinal(int ordinal) {
        PermissionLevel[] values = values();
        return ordinal >= 0 && ordinal < values.length ? values[ordinal] : BASIC;
    }

    public static PermissionLevel byId(String id) {
        for (PermissionLevel level : values()) {
            if (level.id().equals(id)) {
                return level;
            }
        }

        return BASIC;
    }

    public boolean isUpgradePermission() {
        return this != BASIC;
    }
}
