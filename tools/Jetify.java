/*
 * Runs Jetifier with its default configuration on the one file named by the first argument, writes
 * the result to a sibling file and then moves that file over the input.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Set;

/** Rewrites the support-library references of the AAR named by the argument to AndroidX, in place. */
public class Jetify {
    public static void main(String[] args) throws Exception {
        File in = new File(args[0]);
        File out = new File(args[0] + ".jetified");
        Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS())
                .transform2(Set.of(new FileMapping(in, out)), true, false);
        // REPLACE_EXISTING is needed because the input still exists here; without it the move
        // throws and the .jetified file is left beside the input.
        Files.move(out.toPath(), in.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
