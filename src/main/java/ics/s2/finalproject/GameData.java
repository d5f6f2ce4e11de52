package ics.s2.finalproject;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * State shared by Form1 and Form2: the round's word, the mode and the best time, which is kept in
 * a plain text file in the working directory.
 */
public class GameData 
{
    private static final Path BEST_FILE = Paths.get("besttime.txt");

    public static String word; //current word, upper case
    public static boolean hardMode = false; //60 seconds when true, 120 when false
    public static int bestTime = -1; //best win in seconds, -1 while there is none

    public static void loadBestTime() 
    {
        try 
        {
            bestTime = Integer.parseInt(Files.readString(BEST_FILE).trim());
        } catch (Exception e) 
        {
            // A missing or unreadable file means no best time yet.
            bestTime = -1;
        }
    }

    public static void saveBestTime() 
    {
        try 
        {
            Files.writeString(BEST_FILE, String.valueOf(bestTime));
        } catch (Exception e) 
        {
            e.printStackTrace();
        }
    }
}
