/*
 * Runs a timed word-guessing round in a Swing window with five letter tiles, a text field, a
 * countdown and background music. The first Guess click starts a one-second Swing timer. Each
 * guess then reveals letters that sit in the right place, costs five seconds when none do, and on
 * a full match stops the clock and records the used time as a new best if it is lower. A round
 * ends by a win, by the clock reaching zero or by a penalty that uses up the time, and the Guess
 * button then reads Restart and calls resetGame. The secret word, hard-mode flag and best time are
 * static GameData fields, not fields of this object.
 */
package ics.s2.finalproject;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.logging.Logger;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.Timer;

public class Form2 extends javax.swing.JFrame 
{
    /**
     * Linked start window, null until setForm1 runs. Both the Form1 button and a winning guess use
     * it, so main links the windows before either is shown.
     */
    private Form1 form1;

    public void setForm1(Form1 f) 
    {
        form1 = f;
    }
    /**
     * One-second Swing timer built in the constructor. Its ticks run on the event thread, so they
     * share fields with the button handlers without locking. It starts on the first guess, not
     * when the window opens.
     */
    Timer timer;
    /**
     * Seconds left in the round: 120 in normal mode and 60 in hard mode. A penalty clamps it at 0.
     */
    int timeLeft = 120;
    /**
     * Set by the first guess and cleared only by resetGame, so it stays true after a win or loss
     * until Restart is pressed. While it is true, mode changes and form switches are refused.
     */
    boolean gameStarted = false;
    /**
     * Keeps the warning loop to at most one start per round; resetGame clears it.
     */
    boolean soundPlayed = false;
    Clip timerClip;
    Clip bgClip;

    /**
     * Whether background music should play; when false, playCurrentMusic and the track button do
     * nothing.
     */
    boolean musicOn = true;
    /**
     * Selected background track: 1 picks bgm1.wav and any other value picks bgm2.wav.
     */
    int currentTrack = 1;

    /**
     * Builds the widgets, shows the saved best time and forces normal mode in the shared GameData
     * flag. It then creates the countdown timer without starting it. The tiles are emptied and
     * centred, so a new window shows five blank slots.
     */
    public Form2() 
    {
        initComponents();
        if (GameData.bestTime == -1) 
        {
            BestLbl.setText("None");
        }else {
            BestLbl.setText(GameData.bestTime + " sec");
        }
        revalidate();
        repaint();
        TimerLbl.setHorizontalAlignment(JLabel.CENTER);
        GameData.hardMode = false;
        timeLeft = 120;
        TimerLbl.setText(String.format("Time: %3d", timeLeft));
        TimerLbl.setForeground(java.awt.Color.BLACK);
        timer = new javax.swing.Timer(1000, new java.awt.event.ActionListener() 
        {
            public void actionPerformed(java.awt.event.ActionEvent e) 
            {
                timeLeft--;
                TimerLbl.setText(String.format("Time: %3d", timeLeft));

                // From ten seconds down the countdown is drawn in red; resetGame and the
                // constructor set it back to black.
                if (timeLeft <= 10) 
                {
                    TimerLbl.setForeground(java.awt.Color.RED);
                }

                // Zero ends the round here; a penalty that brings the time to 0 ends it in the
                // guess handler.
                if (timeLeft <= 0) 
                {
                    timer.stop();
                    stopTimerSound();
                    // Disabling the field and renaming the button leaves Restart as the next
                    // action, because the guess handler checks the button text first.
                    EnterTf.setEnabled(false);
                    GuessBtn.setText("Restart");
                    JOptionPane.showMessageDialog(null, "Time's up! You lose.");
                }

                // Starts the warning loop once, on the first tick at or below ten seconds. Without
                // penalties, a 120-second round reaches it on the 110th tick.
                if (timeLeft <= 10 && !soundPlayed) 
                {
                    playTimerSound();
                    soundPlayed = true;
                }
            }
        });

        FirstLbl.setText("");
        SecondLbl.setText("");
        ThirdLbl.setText("");
        FourthLbl.setText("");
        FifthLbl.setText("");
        
        // Tiles are kept in word order, so letter i of the word maps to labels[i]. The same order
        // is used in resetGame and the guess handler.
        JLabel[] labels = {FirstLbl, SecondLbl, ThirdLbl, FourthLbl, FifthLbl};
        for (JLabel lbl : labels) 
        {
            lbl.setHorizontalAlignment(JLabel.CENTER);
        }
    }
    
    //SOUND&MUSIC
    private void playTimerSound() 
    {
        try 
        {
            if (timerClip != null) 
            {
                timerClip.stop();
                timerClip.close();
            }
            AudioInputStream audio = AudioSystem.getAudioInputStream(
                    getClass().getResource("/ics/s2/finalproject/timersoundics.wav"));
            timerClip = AudioSystem.getClip();
            timerClip.open(audio);
            // The stream can be closed here because open has already loaded the clip's data.
            audio.close();
            timerClip.loop(Clip.LOOP_CONTINUOUSLY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Stops and closes the clip only while it is running; a clip that was never started, or is
     * already stopped, is left as it is.
     */
    private void stopTimerSound() 
    {
        if (timerClip != null && timerClip.isRunning()) 
        {
            timerClip.stop();
            timerClip.close();
        }
    }
    /**
     * Replaces the background clip with a new continuous loop of the given classpath resource, so
     * each call plays the track from its beginning. Failures are printed and leave the music off.
     */
    private void playMusic(String path) 
    {
        try 
        {
            if (bgClip != null) 
            {
                bgClip.stop();
                bgClip.close();
            }
            AudioInputStream audio = AudioSystem.getAudioInputStream(getClass().getResource(path));
            bgClip = AudioSystem.getClip();
            bgClip.open(audio);
            audio.close();
            bgClip.loop(Clip.LOOP_CONTINUOUSLY);
        } catch (Exception e) 
        {
            e.printStackTrace();
        }
    }
    /**
     * Stops without closing, so bgClip stays open; the next playMusic call closes it before
     * opening a new one.
     */
    private void stopMusic() 
    {
        if (bgClip != null && bgClip.isRunning()) 
        {
            bgClip.stop();
        }
    }
    /**
     * Plays the selected track from its start when music is on, and does nothing when it is off.
     */
    public void playCurrentMusic() 
    {
        if (!musicOn) {
            return;
        }
        if (currentTrack == 1) 
        {
            playMusic("/ics/s2/finalproject/bgm1.wav");
        } else 
        {
            playMusic("/ics/s2/finalproject/bgm2.wav");
        }
    }
    
    //GAME STATE
    private void resetGame() 
    {
        GameData.word = GameLogic.getRandomWord().toUpperCase();
        System.out.println("NEW WORD: " + GameData.word);
        if (GameData.hardMode) 
        {
            timeLeft = 60;
        }else 
        {
            timeLeft = 120;
        }
        TimerLbl.setText(String.format("Time: %3d", timeLeft));
        TimerLbl.setForeground(java.awt.Color.BLACK);
        gameStarted = false;
        soundPlayed = false;
        timer.stop();
        stopTimerSound();
        JLabel[] labels = {FirstLbl, SecondLbl, ThirdLbl, FourthLbl, FifthLbl};
        for (JLabel lbl : labels) 
        {
            lbl.setText("");
            // Turning opacity off hides the green fill from earlier guesses. Setting a null
            // background then makes the label use its parent's colour.
            lbl.setOpaque(false);
            lbl.setBackground(null);
        }
        EnterTf.setEnabled(true);
        GuessBtn.setEnabled(true);
        EnterTf.setText("");
        GuessBtn.setText("Guess");
    }
    /**
     * Follows the constructor's text rule: -1 means no best time yet, and any other value is shown
     * as seconds.
     */
    public void updateBestLabel() 
    {
        if (GameData.bestTime == -1) 
        {
            BestLbl.setText("None");
        } else 
        {
            BestLbl.setText(GameData.bestTime + " sec");
        }
    }

    private static final Logger logger = Logger.getLogger(Form2.class.getName());

    private javax.swing.JLabel BestLbl;
    private javax.swing.JTextField EnterTf;
    private javax.swing.JLabel FifthLbl;
    private javax.swing.JLabel FirstLbl;
    private javax.swing.JButton FormBtn;
    private javax.swing.JLabel FourthLbl;
    private javax.swing.JButton GuessBtn;
    private javax.swing.JButton HardBtn;
    private javax.swing.JButton MusicsBtn;
    private javax.swing.JButton OnOffBtn;
    private javax.swing.JLabel SecondLbl;
    private javax.swing.JLabel ThirdLbl;
    private javax.swing.JLabel TimerLbl;
    private javax.swing.JLabel BestCaptionLbl;
    private javax.swing.JLabel MusicCaptionLbl;
    private javax.swing.JLabel SpacerLbl;
    private javax.swing.JLabel LogoLbl;

    /**
     * Creates every widget, wires each button to its handler and lays the widgets out with
     * GroupLayout. The frame ends the whole program when closed and cannot be resized. The
     * placeholder texts set here are overwritten by the constructor's own setup.
     */
    private void initComponents() 
    {
        BestCaptionLbl = new javax.swing.JLabel();
        BestLbl = new javax.swing.JLabel();
        TimerLbl = new javax.swing.JLabel();
        MusicCaptionLbl = new javax.swing.JLabel();
        OnOffBtn = new javax.swing.JButton();
        FormBtn = new javax.swing.JButton();
        HardBtn = new javax.swing.JButton();
        MusicsBtn = new javax.swing.JButton();
        FirstLbl = new javax.swing.JLabel();
        SpacerLbl = new javax.swing.JLabel();
        SecondLbl = new javax.swing.JLabel();
        ThirdLbl = new javax.swing.JLabel();
        FourthLbl = new javax.swing.JLabel();
        FifthLbl = new javax.swing.JLabel();
        EnterTf = new javax.swing.JTextField();
        GuessBtn = new javax.swing.JButton();
        LogoLbl = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Wordle-Form2");
        setResizable(false);
        BestCaptionLbl.setText("Best:");
        BestLbl.setFont(new Font("Helvetica Neue", Font.BOLD, 13));
        BestLbl.setText("00:00");
        TimerLbl.setFont(new Font("Monospaced", Font.BOLD, 36));
        TimerLbl.setHorizontalAlignment(SwingConstants.CENTER);
        TimerLbl.setText("00:00");
        MusicCaptionLbl.setFont(new Font("Helvetica Neue", Font.BOLD, 24));
        MusicCaptionLbl.setText("Music");
        OnOffBtn.setFont(new Font("Helvetica Neue", Font.BOLD, 24));
        OnOffBtn.setText("ON / OFF");
        OnOffBtn.setHorizontalAlignment(SwingConstants.LEADING);
        OnOffBtn.addActionListener(new java.awt.event.ActionListener() 
        {
            public void actionPerformed(java.awt.event.ActionEvent evt) 
            {
                OnOffBtnActionPerformed(evt);
            }
        });
        FormBtn.setText("Form1");
        FormBtn.setHorizontalAlignment(SwingConstants.TRAILING);
        FormBtn.addActionListener(new java.awt.event.ActionListener() 
        {
            public void actionPerformed(java.awt.event.ActionEvent evt) 
            {
                FormBtnActionPerformed(evt);
            }
        });
        HardBtn.setText("Hard");
        HardBtn.setHorizontalAlignment(SwingConstants.TRAILING);
        HardBtn.addActionListener(new java.awt.event.ActionListener() 
        {
            public void actionPerformed(java.awt.event.ActionEvent evt) 
            {
                HardBtnActionPerformed(evt);
            }
        });
        MusicsBtn.setText("Musics");
        MusicsBtn.setHorizontalAlignment(SwingConstants.TRAILING);
        MusicsBtn.addActionListener(new java.awt.event.ActionListener() 
        {
            public void actionPerformed(java.awt.event.ActionEvent evt) 
            {
                MusicsBtnActionPerformed(evt);
            }
        });
        FirstLbl.setText(" ");
        GuessBtn.setFont(new Font("Helvetica Neue", Font.BOLD, 18));
        GuessBtn.setText("Guess");
        GuessBtn.addActionListener(new java.awt.event.ActionListener() 
        {
            public void actionPerformed(java.awt.event.ActionEvent evt) 
            {
                GuessBtnActionPerformed(evt);
            }
        });
        LogoLbl.setIcon(new ImageIcon(getClass().getResource("/ics/s2/finalproject/logo.png")));
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Each letter tile is 32 pixels wide.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(SpacerLbl).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGap(66, 66, 66).addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false).addComponent(EnterTf).addGroup(layout.createSequentialGroup().addComponent(FirstLbl, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE).addGap(30, 30, 30).addComponent(SecondLbl, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE).addGap(35, 35, 35).addComponent(ThirdLbl, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE).addGap(30, 30, 30).addComponent(FourthLbl, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE).addGap(30, 30, 30).addComponent(FifthLbl, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE))).addGap(0, 80, Short.MAX_VALUE)).addGroup(layout.createSequentialGroup().addComponent(GuessBtn).addGap(80, 80, 80).addComponent(LogoLbl).addContainerGap()))).addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(MusicCaptionLbl).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)).addGroup(layout.createSequentialGroup().addGap(10, 10, 10).addComponent(BestCaptionLbl).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(BestLbl).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(TimerLbl).addGap(93, 93, 93).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(FormBtn).addGroup(GroupLayout.Alignment.TRAILING, layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(HardBtn).addComponent(MusicsBtn)))).addComponent(OnOffBtn)).addContainerGap()))));
        // The tile row is a non-resizable parallel group, so its height comes from the largest
        // preferred height, FirstLbl's 60. The other tiles have no maximum limit and stretch to
        // that height.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGap(105, 105, 105).addComponent(SpacerLbl, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGap(44, 44, 44).addComponent(GuessBtn).addGap(54, 54, 54)).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(FormBtn).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(HardBtn)).addComponent(TimerLbl)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(MusicsBtn).addComponent(MusicCaptionLbl).addComponent(OnOffBtn))).addGroup(layout.createSequentialGroup().addGap(10, 10, 10).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(BestCaptionLbl).addComponent(BestLbl)))).addGap(18, 18, 18).addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false).addComponent(FifthLbl, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(ThirdLbl, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(FirstLbl, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 60, Short.MAX_VALUE).addComponent(FourthLbl, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(SecondLbl, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(EnterTf, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(LogoLbl).addContainerGap(36, Short.MAX_VALUE)))));
        // Sizes the frame to the layout's preferred sizes before centring it on the screen.
        pack();
        setLocationRelativeTo(null);
    }

    /**
     * Hands over to Form1 only between rounds, which includes a finished round until Restart is
     * pressed. This window's music is stopped and Form1's is started, so only one track plays at a
     * time.
     */
    private void FormBtnActionPerformed(ActionEvent evt) 
    {
        if (gameStarted) 
        {
            JOptionPane.showMessageDialog(this,"You cannot switch forms during a game.");
            return;
        }
        stopMusic(); 
        setVisible(false);
        form1.setVisible(true);
        form1.toFront();
        form1.requestFocus();
        form1.playCurrentMusic();
    }

    /**
     * Handles both Guess and Restart on one button, telling them apart by its text. The first
     * click starts the clock even if its guess is then ignored, and a guess whose trimmed length
     * differs from the word's is dropped without a message. Matching is by position and ignores
     * case: for the word APPLE, the guess "ample" matches the first, third, fourth and fifth
     * letters, so those tiles turn green and correctCount is 4. Tiles are not cleared between
     * guesses, so letters found earlier stay shown.
     */
    private void GuessBtnActionPerformed(java.awt.event.ActionEvent evt) 
    {
        if (GuessBtn.getText().equals("Restart")) 
        {
            resetGame();
            return;
        }
        if (!gameStarted) 
        {
            gameStarted = true;
            timer.start();
        }
        String input = EnterTf.getText().trim();
        String word = GameData.word;
        if (input.length() != word.length()) 
        {
            return;
        }
        // The word can be at most five letters, the number of tiles; every word in GameLogic's
        // list has five.
        JLabel[] labels = {FirstLbl, SecondLbl, ThirdLbl, FourthLbl, FifthLbl};
        boolean anyCorrectLetter = false;
        int correctCount = 0;
        for (int i = 0; i < word.length(); i++) 
        {
            char inputChar = Character.toUpperCase(input.charAt(i));
            char wordChar = Character.toUpperCase(word.charAt(i));
            if (inputChar == wordChar) 
            {
                labels[i].setText(String.valueOf(word.charAt(i)));
                labels[i].setOpaque(true);
                labels[i].setBackground(new java.awt.Color(106, 170, 100));
                labels[i].setForeground(java.awt.Color.WHITE);
                anyCorrectLetter = true;
                correctCount++;
            }
        }
        // Only a guess with no letter in the right place costs time. It loses five seconds,
        // clamped at zero, so 3 seconds left becomes 0 rather than -2.
        if (!anyCorrectLetter) 
        {
            JOptionPane.showMessageDialog(this, "Your guess contains no correct letters.");
            timeLeft -= 5;
            if (timeLeft < 0) 
            {
                timeLeft = 0;
            }
            TimerLbl.setText(String.format("Time: %3d", timeLeft));
            // A penalty that uses up the time ends the round now, as the tick does at zero. A
            // round that a tick ended while the message was open is not ended twice.
            if (timeLeft == 0 && timer.isRunning()) 
            {
                TimerLbl.setForeground(java.awt.Color.RED);
                timer.stop();
                stopTimerSound();
                EnterTf.setEnabled(false);
                GuessBtn.setText("Restart");
                JOptionPane.showMessageDialog(null, "Time's up! You lose.");
            }
        }
        // On a win, the used time is the mode's full time minus the time left, for example 120 -
        // 87 = 33 seconds in normal mode. A lower time, or any time when bestTime is -1, becomes
        // the new best; it is shown on both windows and saved through GameData.
        if (correctCount == word.length()) 
        {
            timer.stop();
            stopTimerSound();
            EnterTf.setEnabled(false);
            GuessBtn.setText("Restart");
            int usedTime;
            if (GameData.hardMode) 
            {
                usedTime = 60 - timeLeft;
            } else 
            {
                usedTime = 120 - timeLeft;
            }
            if (GameData.bestTime == -1 || usedTime < GameData.bestTime) 
            {
                GameData.bestTime = usedTime;
                BestLbl.setText(GameData.bestTime + " sec");
                form1.updateBestLabel();
                GameData.saveBestTime();
            }
            JOptionPane.showMessageDialog(this, "You Win!");
        }
        // Clears the field after every guess of the right length, whether it wins, is penalised or
        // matches in part.
        EnterTf.setText("");
    }

    /**
     * Switches between normal and hard mode, but only before the first guess, and refills the
     * clock to 60 or 120 seconds. The button text names the mode that the next click would switch
     * to.
     */
    private void HardBtnActionPerformed(java.awt.event.ActionEvent evt) 
    {
        if (gameStarted) 
        {
            return;
        }
        GameData.hardMode = !GameData.hardMode;
        if (GameData.hardMode) 
        {
            timeLeft = 60;
            HardBtn.setText("Easy");
        } else 
        {
            timeLeft = 120;
            HardBtn.setText("Hard");
        }
        TimerLbl.setText(String.format("Time: %3d", timeLeft));
    }

    /**
     * Toggles music. Turning it back on starts the current track over, because stopMusic keeps no
     * position for playMusic to resume from.
     */
    private void OnOffBtnActionPerformed(java.awt.event.ActionEvent evt) {
        musicOn = !musicOn;
        if (!musicOn) 
        {
            stopMusic();
        } else 
        {
            if (currentTrack == 1) 
            {
                playMusic("/ics/s2/finalproject/bgm1.wav");
            } else 
            {
                playMusic("/ics/s2/finalproject/bgm2.wav");
            }
        }
    }

    /**
     * Swaps between the two tracks and plays the new one. The click is ignored while music is off,
     * so the track cannot change silently.
     */
    private void MusicsBtnActionPerformed(java.awt.event.ActionEvent evt) 
    {
        if (!musicOn) 
        {
            return;
        }
        if (currentTrack == 1) 
        {
            currentTrack = 2;
            playMusic("/ics/s2/finalproject/bgm2.wav");
        } else 
        {
            currentTrack = 1;
            playMusic("/ics/s2/finalproject/bgm1.wav");
        }
    }
    /**
     * Starts the game on the event thread. It loads the best time, picks the first word, builds
     * both windows, links them and shows only Form1 with its music.
     */
    public static void main(String[] args) 
    {
        java.awt.EventQueue.invokeLater(() -> {
            // Loaded first because both constructors read GameData.bestTime, and the word must
            // exist before the first guess reads GameData.word.
            GameData.loadBestTime();
            GameData.word = GameLogic.getRandomWord().toUpperCase();
            System.out.println("WORD: " + GameData.word);
            Form1 form1 = new Form1();
            Form2 form2 = new Form2();

            // Each window keeps a reference to the other. Form2 must have form1 before its form
            // button or a winning guess is used.
            form1.setForm2(form2);
            form2.setForm1(form1);

            form1.pack();
            form2.pack();

            form1.setLocationRelativeTo(null);
            form2.setLocationRelativeTo(null);

            form1.setVisible(false);   // ensure clean state
            form2.setVisible(false);

            form1.setVisible(true);    // show the start window
            form1.toFront();
            form1.requestFocus();
            form1.playCurrentMusic();  // play BGM on launch
        });
    }
}
