// Stand-in for Minecraft's net.minecraft.network.chat.MutableComponent.
package net.minecraft.network.chat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([s%])");
    private final String key;
    private final Object[] args;

    MutableComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    /** The stand-in shows text in no colour, so the formatting changes nothing. */
    public MutableComponent m_130940_(ChatFormatting formatting) {
        return this;
    }

    @Override
    public String getString() {
        Matcher matcher = ARG.matcher(Language.getInstance().getOrDefault(key));
        StringBuilder text = new StringBuilder();
        int next = 0;
        while (matcher.find()) {
            String arg = "%";
            if (matcher.group(2).equals("s")) {
                // Too few arguments throw here; Minecraft shows the unformatted text instead.
                Object value = args[matcher.group(1) != null ? Integer.parseInt(matcher.group(1)) - 1 : next++];
                arg = value instanceof Component component ? component.getString() : String.valueOf(value);
            }
            matcher.appendReplacement(text, Matcher.quoteReplacement(arg));
        }
        return matcher.appendTail(text).toString();
    }

    @Override
    public String toString() {
        return getString();
    }
}
