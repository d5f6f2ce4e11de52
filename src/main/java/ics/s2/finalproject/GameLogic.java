/*
 * Holds a fixed list of fifty lowercase five-letter words and returns one at random; Form2
 * uppercases the result before storing it in GameData.word.
 */
package ics.s2.finalproject;

import java.util.Random;

public class GameLogic 
{
    //50 words
    private static String[] words = 
    {
       "apple", "bread", "chair", "dream", "eagle",
        "flame", "grape", "house", "ivory", "joker",
        "knife", "lemon", "mango", "night", "ocean",
        "piano", "queen", "river", "stone", "tiger",
        "unity", "vivid", "water", "breed", "young",
        "zebra", "angle", "basic", "carry", "delta",
        "entry", "faith", "giant", "habit", "ideal",
        "judge", "known", "layer", "metal", "noble",
        "orbit", "panel", "quick", "rough", "scale",
        "trace", "usage", "value", "wheat", "yield"
    };   

    public static String displayWord; //display word
    /**
     * Creates a new Random on each call; nextInt(words.length) gives an index from 0 to 49, each
     * equally likely.
     */
    public static String getRandomWord() 
    {
        Random rand = new Random();
        int i = rand.nextInt(words.length); //random number
        return words[i];
    }   
}
