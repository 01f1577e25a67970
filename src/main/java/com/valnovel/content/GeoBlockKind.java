/*
 * Lists each GeckoLib block kind with three resource names. GenericBlockGeoModel reads the model
 * name into geo/block/<model>.geo.json. It maps the animation name to
 * animations/<animation>.animation.json, or to the shared empty animation file when the name is
 * null. The texture name is only stored and returned here.
 */
package com.valnovel.content;

/**
 * GeckoLib blocks. Each kind maps to a model/texture/animation resource
 * by namespaced name. The renderer is shared (generic).
 */
public enum GeoBlockKind {
    /**
     * DATA_DIVER and M2_BLOCK have a null animation, so both fall back to the empty animation
     * file. M2_BLOCK and UNFINISHED_M2 share the m2 texture name but use different models.
     */
    DATA_DIVER("data_diver", "data_diver_basic", null),
    M2_BLOCK("m2_block", "m2", null),
    MAILBOX("mailbox", "mailbox", "block/mailbox"),
    MANNEQUIN("mannequin", "mannequin_png", "block/mannequin"),
    POWER_LEVER("power_lever", "power_lever", "block/power_lever"),
    RED_BUTTON("red_button", "red_button", "block/red_button"),
    SECURITY_DOOR("security_door", "blast_door_basic", "block/security_door"),
    UNFINISHED_M2("unfinished_m2", "m2", "block/unfinished_m2"),
    UPGRADE_STATION("upgrade_station", "upgrade_station", "block/upgrade_station");

    private final String model;
    private final String texture;
    /** null = animations/empty.animation.json; otherwise animations/<animation>.animation.json */
    private final String animation;

    GeoBlockKind(String model, String texture, String animation) {
        this.model = model;
        this.texture = texture;
        this.animation = animation;
    }

    public String model() { return model; }
    public String texture() { return texture; }
    public String animation() { return animation; }
}
