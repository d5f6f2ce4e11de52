/*
 * Starts the game by calling a main method with no arguments, then scans every open frame on the
 * event thread and keeps the displayable Form1 and Form2 it finds, so start must come before any
 * other use of an instance and close after the last. The helpers act as a player would: they find
 * components by walking the container tree, click buttons, read dialogs and, by reflection, read
 * or set the windows' package-private fields. Work that touches Swing is sent to the event thread
 * through edt, and any failure there is turned into an AssertionError so the test fails.
 */
package ics.s2.finalproject;

import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.sound.sampled.Clip;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Test helper: starts the game through a main method, finds its windows and drives them as a
 * player does.
 */
class Game 
{
    Form1 form1;
    Form2 form2;

    /**
     * The main method runs synchronously, so its windows exist once it returns. Frames that are no
     * longer displayable are skipped, so windows disposed by an earlier close in the same JVM are
     * not picked up. If two displayable frames of one type exist, the last one scanned is kept.
     */
    static Game start(Consumer<String[]> main) 
    {
        main.accept(new String[0]);
        Game game = new Game();
        edt(() -> {
            for (Frame f : Frame.getFrames()) 
            {
                if (!f.isDisplayable()) continue;
                if (f instanceof Form1) game.form1 = (Form1) f;
                if (f instanceof Form2) game.form2 = (Form2) f;
            }
        });
        return game;
    }

    /**
     * Needs both forms found by start, since a null form makes the task throw inside edt. Clips
     * may be null, so each one is checked before it is closed.
     */
    void close() 
    {
        edt(() -> {
            form1.timer.stop();
            form2.timer.stop();
            for (Clip clip : new Clip[] {form1.bgClip, form1.timerClip, form2.bgClip, form2.timerClip})
                if (clip != null) clip.close();
            form1.dispose();
            form2.dispose();
        });
    }

    /**
     * invokeAndWait blocks until the task has run, and it wraps any exception from the task, as
     * well as interruption, so each becomes an AssertionError here.
     */
    static void edt(Runnable r) 
    {
        try 
        {
            SwingUtilities.invokeAndWait(r);
        } catch (Exception e) 
        {
            throw new AssertionError(e);
        }
    }

    /** A clip starts running a moment after it is told to loop: waits up to two seconds for it. */
    static boolean running(Clip clip) 
    {
        // Makes 100 tries of 20 ms each, about two seconds. A null clip returns false at once.
        for (int i = 0; i < 100 && clip != null && !clip.isRunning(); i++) pause();
        return clip != null && clip.isRunning();
    }

    private static void pause() 
    {
        try 
        {
            Thread.sleep(20);
        } catch (InterruptedException e) 
        {
            throw new AssertionError(e);
        }
    }

    /** Runs the action on the event thread, closes the message dialog it shows and returns its text. */
    static String dialog(Runnable action) 
    {
        // invokeLater is used rather than edt: if the dialog is modal, the action does not return
        // until the dialog closes, so waiting for it here would never finish, while this thread
        // must stay free to poll.
        SwingUtilities.invokeLater(action);
        // The action has 5000 ms to show a dialog, checked every 20 ms.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) 
        {
            for (Window w : Window.getWindows()) 
            {
                if (w instanceof JDialog && w.isShowing()) 
                {
                    // The pane still holds its message after the dialog is disposed, so it is read
                    // on the next line but one.
                    JOptionPane pane = find((JDialog) w, JOptionPane.class, c -> true).get(0);
                    edt(w::dispose);
                    // Disposing the dialog lets the action resume on the event thread. This empty
                    // task queues behind it, so the rest of the action has finished before the
                    // caller checks state.
                    edt(() -> {});
                    return String.valueOf(pane.getMessage());
                }
            }
            pause();
        }
        // fail throws, and its generic return type lets it stand as the return value.
        return fail("no dialog was shown");
    }

    /** Reads a package-private field of either window. */
    @SuppressWarnings("unchecked")
    static <T> T get(JFrame f, String name) 
    {
        try 
        {
            // getDeclaredField looks only at fields declared on the runtime class itself, not on
            // its superclasses. No setAccessible call is made, so this reaches package-private
            // fields because the test shares the package. A wrong T fails later with
            // ClassCastException where the value is used.
            return (T) f.getClass().getDeclaredField(name).get(f);
        } catch (ReflectiveOperationException e) 
        {
            throw new AssertionError(e);
        }
    }

    static void set(JFrame f, String name, Object value) 
    {
        try 
        {
            // For an int field, Field.set unboxes an Integer value; a value of the wrong type
            // throws IllegalArgumentException.
            f.getClass().getDeclaredField(name).set(f, value);
        } catch (ReflectiveOperationException e) 
        {
            throw new AssertionError(e);
        }
    }

    static Timer timer(JFrame f) 
    {
        return get(f, "timer");
    }

    /** One tick of the window's countdown, as its timer gives it. */
    static void tick(JFrame f) 
    {
        // Calls the first listener directly with a null event, so a tick happens at once, whatever
        // the timer's delay and whether or not it is running. Callers run it on the event thread.
        timer(f).getActionListeners()[0].actionPerformed(null);
    }

    static void click(JFrame f, String text) 
    {
        edt(() -> button(f, text).doClick());
    }

    static String clickForDialog(JFrame f, String text) 
    {
        return dialog(() -> button(f, text).doClick());
    }

    /** Types the text into the window's field and clicks its Guess (or Restart) button. */
    static void guess(JFrame f, String text) 
    {
        edt(() -> enter(f, text));
    }

    static String guessForDialog(JFrame f, String text) 
    {
        return dialog(() -> enter(f, text));
    }

    private static void enter(JFrame f, String text) 
    {
        field(f).setText(text);
        // The field is filled even when it is disabled after a win or a loss, and then Restart is
        // clicked instead, so guess(f, "") after a round ends restarts it.
        button(f, field(f).isEnabled() ? "Guess" : "Restart").doClick();
    }

    static AbstractButton button(JFrame f, String text) 
    {
        // Text is matched exactly, and the first match in depth-first order wins. If no button has
        // that text, get(0) throws IndexOutOfBoundsException.
        return buttons(f, text).get(0);
    }

    static boolean shows(JFrame f, String text) 
    {
        return !buttons(f, text).isEmpty();
    }

    private static List<AbstractButton> buttons(JFrame f, String text) 
    {
        return find(f, AbstractButton.class, c -> text.equals(c.getText()));
    }

    static JTextField field(JFrame f) 
    {
        return find(f, JTextField.class, c -> true).get(0);
    }

    static JLabel label(JFrame f, Predicate<String> text) 
    {
        // Labels with null text are skipped before the test is applied.
        return find(f, JLabel.class, c -> c.getText() != null && text.test(c.getText())).get(0);
    }

    static JLabel timerLabel(JFrame f) 
    {
        return label(f, t -> t.startsWith("Time:"));
    }

    static JLabel bestLabel(JFrame f) 
    {
        // Matches either "None" or a time such as "20 sec".
        return label(f, t -> t.equals("None") || t.endsWith(" sec"));
    }

    /** The five letter tiles, left to right. */
    static List<JLabel> tiles(JFrame f) 
    {
        // Tiles are labels with no icon, a laid-out width and at most one character. Sorting by x
        // puts them in screen order, since the depth-first search order need not match it.
        List<JLabel> tiles = find(f, JLabel.class,
                c -> c.getIcon() == null && c.getWidth() > 0 && c.getText().length() <= 1);
        tiles.sort(Comparator.comparingInt(Component::getX));
        return tiles;
    }

    /**
     * Searches depth-first, parent before children. A matching component that is also a container
     * is added and then searched, so nested matches are found too.
     */
    static <T extends Component> List<T> find(java.awt.Container root, Class<T> type, Predicate<T> test) 
    {
        List<T> found = new ArrayList<>();
        for (Component c : root.getComponents()) 
        {
            if (type.isInstance(c) && test.test(type.cast(c))) found.add(type.cast(c));
            if (c instanceof java.awt.Container) found.addAll(find((java.awt.Container) c, type, test));
        }
        return found;
    }
}
