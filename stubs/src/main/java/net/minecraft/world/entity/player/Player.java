// Stand-in for Minecraft's net.minecraft.world.entity.player.Player: hands, a 36-slot inventory, game mode, messages.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private static final EntityType<Player> TYPE = EntityType.Builder.<Player>m_20704_((type, level) -> null, MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("player");
    /** Slot 0 is the selected hotbar slot, the main hand. */
    private final ItemStack[] inventory = new ItemStack[36];
    private ItemStack offhand = ItemStack.EMPTY;
    private GameType gameType = GameType.SURVIVAL;
    private Component actionBar;

    protected Player(Level level) {
        super(TYPE, level, createLivingAttributes().m_22265_());
        Arrays.fill(inventory, ItemStack.EMPTY);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory[0] : offhand;
    }

    public ItemStack m_21205_() {
        return m_21120_(InteractionHand.MAIN_HAND);
    }

    public ItemStack m_21206_() {
        return m_21120_(InteractionHand.OFF_HAND);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory[0] = stack; else offhand = stack;
    }

    /** False when every slot is taken. */
    public boolean m_36356_(ItemStack stack) {
        for (int i = 0; i < inventory.length; i++) {
            // Stores the given stack object as it is, even an empty one, and never merges it into
            // a matching stack; the game's inventory rejects empty stacks, merges, and drains the
            // argument.
            if (inventory[i].isEmpty()) {
                inventory[i] = stack;
                return true;
            }
        }
        return false;
    }

    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        // Ignores includeThrowerName and gives no throw motion or pickup delay, as the game's drop
        // does.
        ItemEntity item = new ItemEntity(m_9236_(), eyePosition(), stack);
        m_9236_().addFreshEntity(item);
        return item;
    }

    public void setGameMode(GameType gameType) {
        this.gameType = gameType;
    }

    public boolean m_7500_() {
        return gameType == GameType.CREATIVE;
    }

    public boolean m_5833_() {
        return gameType == GameType.SPECTATOR;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return gameType == GameType.SURVIVAL && super.m_6469_(source, amount);
    }

    public void m_5661_(Component message, boolean actionBar) {
        this.actionBar = message;
    }

    /** The last message shown to the player. */
    public Component actionBar() {
        return actionBar;
    }

    public enum GameType {
        SURVIVAL, CREATIVE, SPECTATOR
    }
}
