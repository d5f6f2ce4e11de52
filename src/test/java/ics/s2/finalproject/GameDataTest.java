/*
 * Saves a best time of 42 to the file, clears the field and loads it back. It then deletes the
 * file and checks that loading falls back to -1.
 */
package ics.s2.finalproject;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

class GameDataTest 
{
    @Test
    void bestTimeIsSavedAndLoadedBack() throws Exception 
    {
        GameData.bestTime = 42;
        GameData.saveBestTime();
        GameData.bestTime = -1;
        GameData.loadBestTime();
        assertEquals(42, GameData.bestTime);

        // Deleting the file also leaves no saved best time for later tests in the same directory.
        Files.delete(Paths.get("besttime.txt"));
        GameData.loadBestTime();
        assertEquals(-1, GameData.bestTime);
    }
}
