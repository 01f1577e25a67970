// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.GoalSelector: goals by priority, one goal per flag.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
    private final List<Entry> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) {
        goals.add(new Entry(priority, goal));
        // Sorting makes goals start and tick in priority order, with equal priorities in insertion
        // order; the game's selector keeps one set in insertion order.
        goals.sort(Comparator.comparingInt(entry -> entry.priority));
    }

    public void tick() {
        for (Entry entry : goals) {
            if (entry.running && !entry.goal.m_8045_()) stop(entry);
        }
        for (Entry entry : goals) {
            if (entry.running || !canTakeFlags(entry) || !entry.goal.m_8036_()) continue;
            for (Entry other : goals) {
                if (other.running && other.goal.getFlags().stream().anyMatch(entry.goal.getFlags()::contains)) stop(other);
            }
            entry.running = true;
            entry.goal.start();
        }
        for (Entry entry : goals) {
            if (entry.running) entry.goal.m_8037_();
        }
    }

    /** A flag held by a running goal passes only to a goal of a lower priority number. */
    private boolean canTakeFlags(Entry entry) {
        for (Entry other : goals) {
            if (other.running && other.priority <= entry.priority
                    && other.goal.getFlags().stream().anyMatch(entry.goal.getFlags()::contains)) {
                return false;
            }
        }
        return true;
    }

    private static void stop(Entry entry) {
        entry.running = false;
        entry.goal.m_8041_();
    }

    private static final class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
