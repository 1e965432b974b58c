package MelnoVio;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/**
 * Starts the MIDlet in MicroEmulator's Headless host at 240x320 and drives it as a person would.
 */
public class Phone {

    /** The URLs the MIDlet asked the phone to open, in order. */
    private static final List<String> opened = new Vector<String>();

    static {
        try {
            // A record store kept in files lives in a home of this JVM's own.
            System.setProperty("user.home", Files.createTempDirectory("phone").toString());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Message.addListener((level, title, text, throwable) -> {
            String prefix = "MIDlet requests that the device handle the following URL: ";
            if (text.startsWith(prefix)) {
                opened.add(text.substring(prefix.length()));
            }
        });
    }

    /**
     * Starts the MIDlet with the shipped JAD, each "KEY: value" given replacing that setting.
     */
    public static void start(String rms, String... settings) throws Exception {
        List<String> lines = Files.readAllLines(new File("src/main/jad/Quiz.jad").toPath());
        for (String setting : settings) {
            String key = setting.substring(0, setting.indexOf(':') + 1);
            lines.removeIf(line -> line.startsWith(key));
            lines.add(setting);
        }
        File jad = File.createTempFile("Quiz", ".jad", new File("target"));
        try (FileWriter out = new FileWriter(jad)) {
            for (String line : lines) {
                out.write(line + "\n");
            }
        }
        Headless.main(new String[] {"--rms", rms, "--appclassloader", "system", "--resizableDevice", "240", "320",
            "--propertiesjad", jad.getPath(), "MelnoVio.ApplicationMidlet"});
    }

    /** The screen shown once the events queued so far are handled. */
    public static Displayable current() throws InterruptedException {
        settle();
        return ApplicationMidlet.display.getCurrent();
    }

    /** Waits up to ten seconds for a screen of the given class. */
    public static <T> T waitFor(Class<T> screen) throws InterruptedException {
        for (int i = 0; i < 100 && !screen.isInstance(current()); i++) {
            Thread.sleep(100);
        }
        return screen.cast(current());
    }

    /** Whether the MIDlet has ended and the host's launcher has taken over. */
    public static boolean ended() {
        return MIDletBridge.getCurrentMIDlet() != ApplicationMidlet.midlet;
    }

    private static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    /** Waits up to five seconds for the next URL the MIDlet opens, and returns it. */
    public static String nextOpened() throws InterruptedException {
        for (int i = 0; i < 50 && opened.isEmpty(); i++) {
            Thread.sleep(100);
        }
        return opened.isEmpty() ? null : opened.remove(0);
    }

    /** Reads a field, static where owner is a class, to see a screen's state. */
    public static Object get(Object owner, String name) throws Exception {
        Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner instanceof Class ? null : owner);
    }

    /** Waits for the events queued so far to be handled, or for the MIDlet to end. */
    private static void settle() throws InterruptedException {
        CountDownLatch handled = new CountDownLatch(1);
        ApplicationMidlet.display.callSerially(handled::countDown);
        for (int i = 0; i < 50 && !ended() && !handled.await(100, TimeUnit.MILLISECONDS); i++) {
        }
    }

    public static void key(int keyCode) throws InterruptedException {
        display().keyPressed(keyCode);
        settle();
    }

    public static void tap(int x, int y) throws InterruptedException {
        display().pointerPressed(x, y);
        settle();
    }
}
