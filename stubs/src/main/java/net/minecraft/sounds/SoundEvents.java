// Stand-in for Minecraft's net.minecraft.sounds.SoundEvents.
package net.minecraft.sounds;

public final class SoundEvents {
    /**
     * Unlike Minecraft's events, these carry no sound id.
     */
    public static final SoundEvent f_12600_ = new SoundEvent();
    public static final SoundEvent f_215769_ = new SoundEvent();

    private SoundEvents() {
    }
}
