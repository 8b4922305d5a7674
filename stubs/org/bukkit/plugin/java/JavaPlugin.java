// Stand-in for Bukkit's JavaPlugin, folding in its configuration.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	public Bukkit server;
	public File folder;
	public Bukkit getServer() {
		return server;
	}
	public File getDataFolder() {
		return folder;
	}
	public void saveDefaultConfig() {
		try {
			// Unlike Bukkit, which leaves an existing config.yml alone, Files.copy here throws if
			// the file exists.
			Files.copy(getClass().getResourceAsStream("/config.yml"), new File(folder, "config.yml").toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	public JavaPlugin getConfig() {
		return this;
	}
	public double getDouble(String path, double def) throws IOException {
		return new Yaml().<Map<String,Number>>load(Files.readString(new File(folder, "config.yml").toPath())).getOrDefault(path, def).doubleValue();
	}
	public abstract void onEnable();
	public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
