/*
 * Checks game behaviour through the Game helper, mostly by running one check on each window in
 * turn. Every test starts with no best-time file and closes its windows afterwards. GameData is
 * static and shared by both windows and by all the tests, so a test sets GameData.word to fix the
 * answer. startRound starts a round and holds its countdown, so ticks and times come only from the
 * test. Dialog texts, times and the best-time file are checked against fixed values.
 */
package ics.s2.finalproject;

import static ics.s2.finalproject.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.Consumer;

import javax.sound.sampled.Clip;
import javax.swing.JFrame;
import javax.swing.JLabel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GameTest 
{
    /**
     * Set by each test; the after-test hook closes it unless it is null.
     */
    Game game;

    @BeforeEach
    void noSavedBestTime() throws Exception 
    {
        Files.deleteIfExists(Paths.get("besttime.txt"));
    }

    @AfterEach
    void closeWindows() 
    {
        if (game != null) game.close();
    }

    @Test
    void startOpensForm1WithTrackOneAndARoundThatCanBeWon() throws Exception 
    {
        // Either main should open the same start state: Form1 shown, Form2 hidden, 120 seconds, no
        // best time, track one playing.
        for (Consumer<String[]> main : List.<Consumer<String[]>>of(Form2::main, Form1::main)) 
        {
            // The first pass's win saves a best time, and the second pass expects "None" again, so
            // the file is deleted before each start.
            noSavedBestTime();
            game = start(main);
            assertTrue(game.form1.isVisible());
            assertFalse(game.form2.isVisible());
            assertEquals("Time: 120", timerLabel(game.form1).getText());
            assertEquals("None", bestLabel(game.form1).getText());
            assertEquals(5, tiles(game.form1).size());
            assertTrue(tiles(game.form1).stream().allMatch(t -> t.getText().isEmpty()));
            assertEquals(1, game.form1.currentTrack);
            assertTrue(running(game.form1.bgClip));

            assertTrue(GameData.word.matches("[A-Z]{5}"), GameData.word);
            // Guessing the word in lower case still wins, so guesses are compared without regard
            // to case.
            assertEquals("You Win!", guessForDialog(game.form1, GameData.word.toLowerCase()));
            game.close();
        }
        // The windows are already closed, so the after-test hook must not close them again.
        game = null;
    }

    /** Starts a round with a known word; the countdown runs but holds at the given time. */
    private static void startRound(JFrame f, int timeLeft) 
    {
        // The first guess starts the round and its timer.
        GameData.word = "APPLE";
        guess(f, "abc");
        edt(() -> {
            // A ten-minute initial delay, applied by restart, keeps the timer running but stops it
            // from firing during the test. timeLeft is set only after the restart.
            timer(f).setInitialDelay(600000);
            timer(f).restart();
            set(f, "timeLeft", timeLeft);
        });
    }

    @Test
    void guessRevealsRightLettersStartsTheCountdownAndCostsTimeForNoMatch() 
    {
        game = start(Form2::main);
        for (JFrame f : List.of(game.form1, game.form2)) 
        {
            GameData.word = "APPLE";
            guess(f, "abc");
            assertTrue(timer(f).isRunning());
            assertTrue((Boolean) get(f, "gameStarted"));
            assertEquals("abc", field(f).getText());
            // With the timer stopped, only guesses change timeLeft from here on.
            edt(() -> timer(f).stop());

            assertEquals("Your guess contains no correct letters.", guessForDialog(f, "zzzzz"));
            // A guess with no correct letter costs 5 seconds: 120 - 5 = 115.
            assertEquals(115, (int) get(f, "timeLeft"));
            assertEquals("Time: 115", timerLabel(f).getText());

            // Against APPLE, "aPxxx" matches in positions 0 and 1 only, so only A and P are shown,
            // on a green opaque tile, and case is ignored.
            guess(f, "aPxxx");
            List<JLabel> tiles = tiles(f);
            assertEquals(List.of("A", "P", "", "", ""), tiles.stream().map(JLabel::getText).toList());
            assertTrue(tiles.get(1).isOpaque());
            assertEquals(new Color(106, 170, 100), tiles.get(1).getBackground());
            assertFalse(tiles.get(2).isOpaque());
            assertEquals("", field(f).getText());

            set(f, "timeLeft", 3);
            guessForDialog(f, "zzzzz");
            // With 3 seconds left, a 5-second penalty would give -2, but the test expects timeLeft
            // to stop at 0.
            assertEquals(0, (int) get(f, "timeLeft"));
        }
    }

    @Test
    void winStopsTheRoundAndKeepsTheFastestTimeOnBothWindows() throws Exception 
    {
        game = start(Form2::main);
        // In normal mode, winning with 100 seconds left takes 120 - 100 = 20 seconds.
        startRound(game.form1, 100);
        assertEquals("You Win!", guessForDialog(game.form1, "apple"));
        assertFalse(timer(game.form1).isRunning());
        assertFalse(field(game.form1).isEnabled());
        assertTrue(shows(game.form1, "Restart"));
        assertEquals("20 sec", bestLabel(game.form1).getText());
        assertEquals("20 sec", bestLabel(game.form2).getText());
        assertEquals("20", Files.readString(Paths.get("besttime.txt")));

        // A slower win on Form2 leaves the best; a faster one in hard mode (60 - 50) replaces it.
        startRound(game.form2, 90);
        // 120 - 90 = 30 seconds is slower than 20, so the best time stays at 20.
        assertEquals("You Win!", guessForDialog(game.form2, "APPLE"));
        assertEquals(20, GameData.bestTime);
        // The field is disabled after the win, so this clicks Restart, which lets the mode be
        // changed.
        guess(game.form2, "");
        click(game.form2, "Hard");
        startRound(game.form2, 50);
        guessForDialog(game.form2, "apple");
        assertEquals("10 sec", bestLabel(game.form1).getText());
        assertEquals("10 sec", bestLabel(game.form2).getText());
        assertEquals("10", Files.readString(Paths.get("besttime.txt")));
    }

    @Test
    void countdownWarnsAtTenAndLosesAtZero() 
    {
        game = start(Form2::main);
        for (JFrame f : List.of(game.form1, game.form2)) 
        {
            // One tick takes 11 to 10, which turns the label red and starts the warning clip. A
            // second tick must keep that same clip instance.
            startRound(f, 11);
            edt(() -> tick(f));
            assertEquals(Color.RED, timerLabel(f).getForeground());
            Clip warning = get(f, "timerClip");
            assertTrue(running(warning));
            edt(() -> tick(f));
            assertSame(warning, get(f, "timerClip"));

            set(f, "timeLeft", 1);
            // A tick from 1 reaches 0 and shows the loss dialog.
            assertEquals("Time's up! You lose.", dialog(() -> tick(f)));
            assertFalse(timer(f).isRunning());
            assertFalse(field(f).isEnabled());
            assertTrue(shows(f, "Restart"));
        }
    }

    @Test
    void restartStartsANewRoundWithTheModesTime() 
    {
        game = start(Form2::main);
        for (JFrame f : List.of(game.form1, game.form2)) 
        {
            // Form1 plays in normal mode, Form2 in hard mode.
            if (f == game.form2) click(game.form2, "Hard");
            startRound(f, 30);
            guessForDialog(f, "apple");
            // A known word that restart must replace with a new five-letter upper-case word.
            GameData.word = "XXXXX";
            guess(f, "");
            assertTrue(GameData.word.matches("[A-Z]{5}") && !GameData.word.equals("XXXXX"));
            assertEquals(f == game.form1 ? 120 : 60, (int) get(f, "timeLeft"));
            assertTrue(tiles(f).stream().allMatch(t -> t.getText().isEmpty() && !t.isOpaque()));
            assertTrue(field(f).isEnabled());
            assertTrue(shows(f, "Guess"));
            assertFalse((Boolean) get(f, "gameStarted"));
        }
    }

    @Test
    void hardModeHalvesTheTimeUntilARoundStarts() 
    {
        game = start(Form2::main);
        for (JFrame f : List.of(game.form1, game.form2)) 
        {
            click(f, "Hard");
            assertTrue(GameData.hardMode);
            assertEquals(60, (int) get(f, "timeLeft"));
            assertTrue(shows(f, "Easy"));
            click(f, "Easy");
            assertFalse(GameData.hardMode);
            assertEquals(120, (int) get(f, "timeLeft"));

            // Once a round has started, clicking Hard leaves the mode and the button as they are.
            startRound(f, 120);
            click(f, "Hard");
            assertFalse(GameData.hardMode);
            assertTrue(shows(f, "Hard"));
        }
    }

    @Test
    void switchShowsTheOtherWindowWithItsMusicButNotDuringARound() 
    {
        game = start(Form2::main);
        // Switching hides the current window and moves the music to the one that is now shown.
        click(game.form1, "Form2");
        assertFalse(game.form1.isVisible());
        assertTrue(game.form2.isVisible());
        assertFalse(game.form1.bgClip.isRunning());
        assertTrue(running(game.form2.bgClip));

        click(game.form2, "Form1");
        assertTrue(game.form1.isVisible());
        assertFalse(game.form2.isVisible());
        assertTrue(running(game.form1.bgClip));

        // The first guess starts a round, which blocks switching. Form2 is hidden, but the test
        // still drives it directly.
        guess(game.form1, "abc");
        assertEquals("You cannot switch forms during a game.", clickForDialog(game.form1, "Form2"));
        assertTrue(game.form1.isVisible());
        guess(game.form2, "abc");
        assertEquals("You cannot switch forms during a game.", clickForDialog(game.form2, "Form1"));
    }

    @Test
    void musicTurnsOffAndOnAndSwitchesTrackOnlyWhileOn() 
    {
        game = start(Form2::main);
        // Form1's track button says "Music" and Form2's says "Musics". A click moves from track 1
        // to track 2.
        for (String trackButton : List.of("Music", "Musics")) 
        {
            JFrame f = trackButton.equals("Music") ? game.form1 : game.form2;
            // Form2 is brought to the front first, so its music is the one expected to play.
            if (f == game.form2) click(game.form1, "Form2");
            click(f, trackButton);
            assertEquals(2, (int) get(f, "currentTrack"));
            assertTrue(running(get(f, "bgClip")));

            click(f, "ON / OFF");
            assertFalse(((Clip) get(f, "bgClip")).isRunning());
            // While the music is off, the track button neither changes the track nor starts
            // playback.
            click(f, trackButton);
            assertEquals(2, (int) get(f, "currentTrack"));
            assertFalse(((Clip) get(f, "bgClip")).isRunning());

            click(f, "ON / OFF");
            assertTrue(running(get(f, "bgClip")));
        }
    }

    @Test
    void savedBestTimeIsShownAtStart() throws Exception 
    {
        // The file is written before start, so the saved time is loaded at startup and shown on
        // both windows.
        Files.writeString(Paths.get("besttime.txt"), "37");
        game = start(Form2::main);
        assertEquals("37 sec", bestLabel(game.form1).getText());
        assertEquals("37 sec", bestLabel(game.form2).getText());
    }
}
