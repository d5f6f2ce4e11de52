/*
 * Declares an empty main; the game windows are launched by Form2.main.
 */
package ics.s2.finalproject;

public class ICSS2FinalProject 
{
    
    public static void main(String[] args) 
    {
    }
    
}
