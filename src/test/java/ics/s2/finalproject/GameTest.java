package ics.s2.finalproject;

import static ics.s2.finalproject.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.Consumer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GameTest 
{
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
        for (Consumer<String[]> main : java.util.List.<Consumer<String[]>>of(Form2::main, Form1::main)) 
        {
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
            assertEquals("You Win!", guessForDialog(game.form1, GameData.word.toLowerCase()));
            game.close();
        }
        game = null;
    }
}
