// Stand-in for Minecraft's net.minecraft.client.Options.
package net.minecraft.client;

public class Options {
    public final KeyMapping f_92095_ = new KeyMapping();
}
