// Stand-in for Forge 47's ForgeConfigSpec: ranged values in sections, read from and written to a TOML file through night-config.
package net.minecraftforge.common;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.electronwill.nightconfig.toml.TomlParser;
import com.electronwill.nightconfig.toml.TomlWriter;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /** Takes each value of the file that lies in range; writes the defaults with their comments when there is no file. */
    public void load(Path file) throws IOException {
        if (Files.exists(file)) {
            CommentedConfig config = new TomlParser().parse(file, FileNotFoundAction.THROW_ERROR);
            // A value that is missing from the file or has the wrong type takes its default, and
            // the file is not rewritten; Forge corrects the file and saves it back.
            for (ConfigValue<?> value : values) value.load(config.get(value.path));
        } else {
            CommentedConfig config = CommentedConfig.of(LinkedHashMap::new, TomlFormat.instance());
            for (ConfigValue<?> value : values) {
                config.set(value.path, value.defaultValue);
                config.setComment(value.path, value.comment);
            }
            Files.createDirectories(file.getParent());
            new TomlWriter().write(config, file, WritingMode.REPLACE);
        }
    }

    public static class ConfigValue<T extends Comparable<? super T>> implements Supplier<T> {
        private final List<String> path;
        private final String comment;
        private final T defaultValue;
        private final T min;
        private final T max;
        private T value;

        private ConfigValue(List<String> path, String comment, T defaultValue, T min, T max) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
            this.value = defaultValue;
        }

        @Override
        public T get() {
            return value;
        }

        @SuppressWarnings("unchecked")
        private void load(Object read) {
            Object number = read instanceof Number n && defaultValue instanceof Double ? n.doubleValue() : read;
            T candidate = defaultValue.getClass().isInstance(number) ? (T) number : null;
            // A value out of range gives the default here; Forge clamps a ranged value to its
            // nearest bound, so 150 with a maximum of 100 reads as 100.
            value = candidate != null && candidate.compareTo(min) >= 0 && candidate.compareTo(max) <= 0 ? candidate : defaultValue;
        }
    }

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder push(String name) {
            section.add(name);
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public ConfigValue<Integer> defineInRange(String name, int defaultValue, int min, int max) {
            return define(name, defaultValue, min, max);
        }

        public ConfigValue<Double> defineInRange(String name, double defaultValue, double min, double max) {
            return define(name, defaultValue, min, max);
        }

        private <T extends Comparable<? super T>> ConfigValue<T> define(String name, T defaultValue, T min, T max) {
            List<String> path = new ArrayList<>(section);
            path.add(name);
            ConfigValue<T> value = new ConfigValue<>(path, comment, defaultValue, min, max);
            values.add(value);
            comment = null;
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }
    }
}
