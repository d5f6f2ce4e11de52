/*
 * Runs a timed word-guessing game in a Swing window. main loads the saved best time, picks an
 * uppercase secret word into GameData, builds this window and a Form2, links them both ways, and
 * shows only this one with looping background music. Each guess compares the typed text letter by
 * letter with GameData.word and paints matching positions green in the five tile labels. A guess
 * with no matches costs five seconds, and a full match stops the one-second timer and may record a
 * new best time through GameData. gameStarted is set by the first guess and cleared only by
 * resetGame, and while it is set the hard-mode toggle and the switch to the other window are
 * locked.
 */
package ics.s2.finalproject;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.logging.Logger;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.Timer;

public class Form1 extends javax.swing.JFrame {

    /**
     * The other game window, which must be linked through setForm2 before the form button or a new
     * best time uses it; main does this right after building both windows.
     */
    private Form2 form2;

    public void setForm2(Form2 f) {
        this.form2 = f;
    }

    private static final Logger logger =
            Logger.getLogger(
                    Form1.class.getName()
            );

    /**
     * Swing timer that fires once a second on the event thread. It is built stopped in the
     * constructor, started by the first guess of a round, and stopped when the round ends or
     * resets.
     */
    Timer timer;
    /**
     * Seconds left in the round: 120 in normal mode, 60 in hard mode. Each tick takes one, and
     * each guess with no matching letter takes five.
     */
    int timeLeft = 120;
    /**
     * Set by the first guess of a round. It stays true after a win or a time-out until resetGame,
     * so Hard and Form2 stay locked while the Restart button is showing.
     */
    boolean gameStarted = false;
    /**
     * Makes the ten-second warning sound start only once per round; resetGame clears it.
     */
    boolean soundPlayed = false;

    /**
     * Looping warning clip. Each new play replaces it, and stopTimerSound closes it.
     */
    Clip timerClip;
    Clip bgClip;

    /**
     * When false, the music buttons and playCurrentMusic do nothing; currentTrack is 1 or 2 and
     * picks bgm1 or bgm2.
     */
    boolean musicOn = true;
    int currentTrack = 1;

    public Form1() {
        initComponents();

        // LOAD BEST TIME
        if (GameData.bestTime == -1) {
            // GameData.bestTime of -1 means no round has been won yet; otherwise it holds the
            // fastest win in seconds.
            BestLbl.setText("None");
        } else {
            BestLbl.setText(GameData.bestTime + " sec");
        }

        revalidate();
        repaint();

        // Resets the shared mode flag so a new window starts in normal mode, which matches the
        // Hard label set on HardBtn.
        GameData.hardMode = false;
        timeLeft = 120;
        TimerLbl.setText("Time: " + timeLeft);
        TimerLbl.setForeground(Color.BLACK);

        // The order of checks in a tick matters: the clock turns red at ten seconds or less, the
        // round ends at zero, and then the warning sound starts on the first tick at or below ten.
        // In normal mode the sound starts on the 110th tick, when timeLeft drops from 11 to 10.
        timer = new Timer(1000, new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                timeLeft--;
                TimerLbl.setText("Time: " + timeLeft);

                if (timeLeft <= 10)
                    TimerLbl.setForeground(Color.RED);

                // Ending the round turns the guess button into Restart and disables the text
                // field. The next guess-button press then goes to resetGame instead of scoring a
                // guess.
                if (timeLeft <= 0) {
                    timer.stop();
                    stopTimerSound();
                    EnterTf.setEnabled(false);
                    GuessBtn.setText("Restart");
                    JOptionPane.showMessageDialog(null, "Time's up! You lose.");
                }

                if (timeLeft <= 10 && !soundPlayed) {
                    playTimerSound();
                    soundPlayed = true;
                }
            }
        });

        // Clears the single-space placeholders that initComponents put in the tiles, so the board
        // starts empty.
        FirstLbl.setText("");
        SecondLbl.setText("");
        ThirdLbl.setText("");
        FourthLbl.setText("");
        FifthLbl.setText("");

        // The labels array order, First to Fifth, maps each tile to word positions 0 to 4. This
        // same order is rebuilt in resetGame and in the guess handler.
        JLabel[] labels = {FirstLbl, SecondLbl, ThirdLbl, FourthLbl, FifthLbl};
        for (JLabel lbl : labels)
            lbl.setHorizontalAlignment(SwingConstants.CENTER);
    }

    /**
     * Closes any earlier warning clip before opening a new one, so repeated calls never leave two
     * loops playing. The clip loops until stopTimerSound, and any load or audio error is printed
     * and the game goes on silently.
     */
    private void playTimerSound() {
        try {
            if (timerClip != null) {
                timerClip.stop();
                timerClip.close();
            }

            AudioInputStream audio =
                    AudioSystem.getAudioInputStream(
                            getClass().getResource("/ics/s2/finalproject/timersoundics.wav")
                    );

            timerClip = AudioSystem.getClip();
            timerClip.open(audio);
            audio.close();
            timerClip.loop(Clip.LOOP_CONTINUOUSLY);
            // Prints the resolved classpath location of the warning sound to the console.
            URL url = getClass().getResource("/ics/s2/finalproject/timersoundics.wav");
            System.out.println(url);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a clip that is still running is stopped and closed. playTimerSound closes any leftover
     * clip itself before its next use.
     */
    private void stopTimerSound() {
        if (timerClip != null && timerClip.isRunning()) {
            timerClip.stop();
            timerClip.close();
        }
    }

    /**
     * Swaps the background track: the current clip is stopped and closed, and the resource at path
     * is loaded from the classpath and looped from its start. Failures are printed and leave no
     * music playing.
     */
    private void playMusic(String path) {
        try {
            if (bgClip != null) {
                bgClip.stop();
                bgClip.close();
            }
            AudioInputStream audio =
                    AudioSystem.getAudioInputStream(getClass().getResource(path));

            bgClip = AudioSystem.getClip();
            bgClip.open(audio);
            audio.close();
            bgClip.loop(Clip.LOOP_CONTINUOUSLY);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the clip without closing it. Turning music back on goes through playMusic, which
     * closes this clip and restarts the track from the beginning.
     */
    private void stopMusic() {
        if (bgClip != null && bgClip.isRunning()) {
            bgClip.stop();
        }
    }

    /**
     * Starts whichever track currentTrack selects, but only while music is on. main calls it when
     * the window first shows, and Form1 calls the same method on form2 when switching windows.
     */
    public void playCurrentMusic() {
        if (!musicOn) return;
        if (currentTrack == 1)
            playMusic("/ics/s2/finalproject/bgm1.wav");
        else
            playMusic("/ics/s2/finalproject/bgm2.wav");
    }

    /**
     * Reached only from the Restart button. It draws a new uppercase word, sets the clock from the
     * current mode (60 hard, 120 normal), and clears the started and warning flags. It stops the
     * timer and the warning sound, then empties the tiles and re-enables input. The timer is not
     * restarted here; the next first guess starts it.
     */
    private void resetGame() {
        GameData.word = GameLogic.getRandomWord().toUpperCase();
        System.out.println("NEW WORD: " + GameData.word);

        if (GameData.hardMode) timeLeft = 60;
        else timeLeft = 120;

        TimerLbl.setText("Time: " + timeLeft);
        TimerLbl.setForeground(Color.BLACK);

        gameStarted = false;
        soundPlayed = false;

        timer.stop();
        stopTimerSound();

        JLabel[] labels = {FirstLbl, SecondLbl, ThirdLbl, FourthLbl, FifthLbl};

        for (JLabel lbl : labels) {
            lbl.setText("");
            // Turning opacity off hides the green background that a correct letter set, so the
            // tiles look blank again.
            lbl.setOpaque(false);
            lbl.setBackground(null);
        }

        EnterTf.setEnabled(true);
        GuessBtn.setEnabled(true);
        EnterTf.setText("");
        GuessBtn.setText("Guess");
    }

    /**
     * Uses the same None / "n sec" format as the constructor. Form1 calls it on form2 after a new
     * best time, so both windows show the shared GameData.bestTime.
     */
    public void updateBestLabel() {
        if (GameData.bestTime == -1) BestLbl.setText("None");
        else BestLbl.setText(GameData.bestTime + " sec");
    }

    /**
     * Builds every widget and wires each button to its handler method. GroupLayout then needs
     * every component placed in both the horizontal and the vertical group. pack sizes the frame
     * to that layout, and the frame cannot be resized.
     */
    private void initComponents() {

        MusicBtn = new JButton();
        LogoLbl = new JLabel();
        FormBtn = new JButton();
        HardBtn = new JButton();
        FirstLbl = new JLabel();
        SecondLbl = new JLabel();
        ThirdLbl = new JLabel();
        FourthLbl = new JLabel();
        FifthLbl = new JLabel();
        EnterTf = new JTextField();
        GuessBtn = new JButton();
        BestCaptionLbl = new JLabel();
        MusicCaptionLbl = new JLabel();
        TimerCaptionLbl = new JLabel();
        TimerLbl = new JLabel();
        OnOffBtn = new JButton();
        BestLbl = new JLabel();

        // Closing this window ends the whole program, including the other form.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setTitle("Wordle-Form1");
        // The window does not grab focus by itself when shown; main asks for focus explicitly
        // after showing it.
        setAutoRequestFocus(false);
        setBackground(Color.WHITE);
        setResizable(false);

        MusicBtn.setFont(new Font("Helvetica Neue", Font.BOLD, 13));
        MusicBtn.setText("Music");
        MusicBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                MusicBtnActionPerformed(evt);
            }
        });

        LogoLbl.setIcon(new ImageIcon(getClass().getResource("/ics/s2/finalproject/logo.png")));

        FormBtn.setFont(new Font("Helvetica Neue", Font.BOLD, 13));
        FormBtn.setText("Form2");
        FormBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                FormBtnActionPerformed(evt);
            }
        });

        HardBtn.setFont(new Font("Helvetica Neue", Font.BOLD, 13));
        HardBtn.setText("Hard");
        HardBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                HardBtnActionPerformed(evt);
            }
        });

        // This gray only shows if the label is made opaque, which happens only when a correct
        // letter paints it green.
        FirstLbl.setBackground(new Color(153,153,153));
        FirstLbl.setText(" ");
        SecondLbl.setText(" ");
        // The single space is harmless, because the guess handler trims the input before comparing
        // lengths.
        EnterTf.setText(" ");

        GuessBtn.setFont(new Font("Helvetica Neue", Font.BOLD, 14));
        GuessBtn.setText("Guess");
        GuessBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                GuessBtnActionPerformed(evt);
            }
        });

        BestCaptionLbl.setText("Best:");

        MusicCaptionLbl.setText("Music");

        TimerCaptionLbl.setText("Timer Left");

        TimerLbl.setFont(new Font("Helvetica Neue", Font.BOLD, 36));
        // Placeholder only; the constructor replaces it at once with "Time: " and the starting
        // seconds.
        TimerLbl.setText("00:00");

        OnOffBtn.setFont(new Font("Helvetica Neue", Font.BOLD, 13));
        OnOffBtn.setText("ON / OFF");
        OnOffBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                OnOffBtnActionPerformed(evt);
            }
        });

        BestLbl.setFont(new Font("Helvetica Neue", Font.BOLD, 13));
        BestLbl.setText("00:00");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);

        // Horizontally, the tiles sit 47 pixels wide. FirstLbl shares a row with the logo and the
        // mode buttons, while the other four share their own row. SecondLbl starts at 31 + 47 + 36
        // = 114, ThirdLbl at 197, FourthLbl at 280 and FifthLbl at 361, so the pitch is 83 pixels
        // except 81 for the last tile.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING,
                                layout.createSequentialGroup()

                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)

                                                .addGroup(layout.createSequentialGroup()
                                                        .addGap(51, 51, 51)
                                                        .addComponent(MusicCaptionLbl)
                                                )
                                                .addGroup(layout.createSequentialGroup()
                                                        .addGap(29, 29, 29)
                                                        .addComponent(OnOffBtn)
                                                )
                                                .addGroup(layout.createSequentialGroup()
                                                        .addGap(17, 17, 17)
                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                // Row 1
                                                                .addComponent(MusicBtn)

                                                                // Row 2 — Best + BestLbl on ONE LINE
                                                                .addGroup(layout.createSequentialGroup()
                                                                        .addComponent(BestCaptionLbl)
                                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                                        .addComponent(BestLbl)
                                                                        .addGap(78,78,78)
                                                                        .addComponent(GuessBtn)
                                                                )
                                                        )
                                                )

                                        )

                                        // -------- spacing between left and timer --------
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)

                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)

                                                .addComponent(TimerLbl, GroupLayout.Alignment.TRAILING)

                                                .addGroup(GroupLayout.Alignment.TRAILING,
                                                        layout.createSequentialGroup()
                                                                .addComponent(TimerCaptionLbl)
                                                                .addGap(17, 17, 17)
                                                )
                                        )
                                        .addGap(28,28,28)
                        )

                        .addGroup(GroupLayout.Alignment.TRAILING,
                                layout.createSequentialGroup()
                                        .addGap(0,0,Short.MAX_VALUE)
                                        .addComponent(EnterTf, GroupLayout.PREFERRED_SIZE, 337, GroupLayout.PREFERRED_SIZE)
                                        .addGap(33,33,33)
                        )

                        .addGroup(
                                layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addGroup(layout.createSequentialGroup()
                                                        .addGap(31,31,31)
                                                        .addComponent(FirstLbl, GroupLayout.PREFERRED_SIZE, 47, GroupLayout.PREFERRED_SIZE)
                                                        .addGap(80,80,80)
                                                        .addComponent(LogoLbl)
                                                        .addGap(103,103,103)
                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                .addComponent(HardBtn)
                                                                .addComponent(FormBtn)
                                                        )
                                                )
                                                .addGroup(layout.createSequentialGroup()
                                                        .addGap(114,114,114)
                                                        .addComponent(SecondLbl, GroupLayout.PREFERRED_SIZE, 47, GroupLayout.PREFERRED_SIZE)
                                                        .addGap(36,36,36)
                                                        .addComponent(ThirdLbl, GroupLayout.PREFERRED_SIZE, 47, GroupLayout.PREFERRED_SIZE)
                                                        .addGap(36,36,36)
                                                        .addComponent(FourthLbl, GroupLayout.PREFERRED_SIZE, 47, GroupLayout.PREFERRED_SIZE)
                                                        .addGap(34,34,34)
                                                        .addComponent(FifthLbl, GroupLayout.PREFERRED_SIZE, 47, GroupLayout.PREFERRED_SIZE)
                                                )
                                        )
                                        .addContainerGap(10, Short.MAX_VALUE)
                        )
        );

        // Vertically, the five tiles share one non-resizable parallel group. SecondLbl asks for
        // 101 pixels of height and the others may grow without limit, so all five stretch to the
        // same 101-pixel row above the text field.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(
                                layout.createSequentialGroup()

                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addGroup(layout.createSequentialGroup()
                                                        .addGap(22,22,22)
                                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                .addComponent(MusicBtn)
                                                                .addComponent(LogoLbl, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                                                        )
                                                )
                                                .addGroup(layout.createSequentialGroup()
                                                        .addGap(12,12,12)
                                                        .addComponent(FormBtn)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                        .addComponent(HardBtn)
                                                )
                                        )

                                        .addGap(28,28,28)

                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                .addComponent(FourthLbl,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE)
                                                .addComponent(ThirdLbl,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE)
                                                .addComponent(SecondLbl,GroupLayout.DEFAULT_SIZE,101,Short.MAX_VALUE)
                                                .addComponent(FirstLbl,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE)
                                                .addComponent(FifthLbl,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE)
                                        )

                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(EnterTf, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)

                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                    .addGroup(layout.createSequentialGroup()
                                                            .addGap(54,54,54)
                                                            .addComponent(TimerCaptionLbl, GroupLayout.PREFERRED_SIZE,23,GroupLayout.PREFERRED_SIZE)
                                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                            .addComponent(TimerLbl)
                                                        )
                                                    .addGroup(layout.createSequentialGroup()
                                                            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                                    .addComponent(GuessBtn)
                                                                    .addComponent(BestCaptionLbl, GroupLayout.PREFERRED_SIZE,33,GroupLayout.PREFERRED_SIZE)
                                                                    .addComponent(BestLbl)
                                                                )
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(MusicCaptionLbl, GroupLayout.PREFERRED_SIZE,34,GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(OnOffBtn)
                                                        )
                                        )

                                        .addContainerGap(36, Short.MAX_VALUE)
                        )
        );

        pack();
        setLocationRelativeTo(null);
    }

    /**
     * Flips musicOn. When turned on it picks the track the same way playCurrentMusic does, so the
     * selected track resumes from its start.
     */
    private void OnOffBtnActionPerformed(ActionEvent evt) {
        musicOn = !musicOn;

        if (!musicOn) {
            stopMusic();
        } else {
            if (currentTrack == 1)
                playMusic("/ics/s2/finalproject/bgm1.wav");
            else
                playMusic("/ics/s2/finalproject/bgm2.wav");
        }
    }

    /**
     * Refuses to switch during a round, including after a win or time-out until Restart, because
     * gameStarted is still set then. Otherwise it stops this window's music, hides this window,
     * refreshes form2's best-time label and starts form2's music.
     */
    private void FormBtnActionPerformed(ActionEvent evt) {
        if (gameStarted) {
            JOptionPane.showMessageDialog(this, "You cannot switch forms during a game.");
            return;
        }

        stopMusic();

        this.setVisible(false);
        form2.updateBestLabel();
        form2.setVisible(true);
        form2.toFront();
        form2.requestFocus();
        form2.playCurrentMusic();
    }

    private void GuessBtnActionPerformed(ActionEvent evt) {

        // The button text doubles as state: it reads Restart only after a round has ended.
        if (GuessBtn.getText().equals("Restart")) {
            resetGame();
            return;
        }

        // The clock starts on the first guess, not when the window opens.
        if (!gameStarted) {
            gameStarted = true;
            timer.start();
        }

        String input = EnterTf.getText().trim();
        String word = GameData.word;

        // A guess of the wrong length is ignored silently and the text stays in the field to edit.
        // The timer has already started by this point, though.
        if (input.length() != word.length()) return;

        JLabel[] labels = {FirstLbl, SecondLbl, ThirdLbl, FourthLbl, FifthLbl};

        boolean anyCorrectLetter = false;
        int correctCount = 0;

        // Only exact position matches count, and case is ignored. Example with word APPLE and
        // input apric: positions 0 and 1 match, so the A and P tiles turn green and correctCount
        // is 2. Green tiles from earlier guesses stay lit, because only resetGame clears them.
        for (int i = 0; i < word.length(); i++) {
            char inputChar = Character.toUpperCase(input.charAt(i));
            char wordChar = Character.toUpperCase(word.charAt(i));

            if (inputChar == wordChar) {
                // With one tile per position, this loop expects words of at most five letters.
                labels[i].setText(String.valueOf(word.charAt(i)));
                labels[i].setOpaque(true);
                labels[i].setBackground(new Color(106,170,100));
                labels[i].setForeground(Color.WHITE);
                anyCorrectLetter = true;
                correctCount++;
            }
        }

        // Show message and penalty only if NO correct letters
        if (!anyCorrectLetter) {
            JOptionPane.showMessageDialog(this, "Your guess contains no correct letters.");
            // The five-second penalty is clamped at zero. For example, 3 seconds left becomes -2,
            // then 0.
            timeLeft -= 5;
            if (timeLeft < 0) timeLeft = 0;
            TimerLbl.setText("Time: " + timeLeft);

            // A penalty that uses up the time ends the round now, as the tick does at zero. A
            // round that a tick ended while the message was open is not ended twice.
            if (timeLeft == 0 && timer.isRunning()) {
                TimerLbl.setForeground(Color.RED);
                timer.stop();
                stopTimerSound();
                EnterTf.setEnabled(false);
                GuessBtn.setText("Restart");
                JOptionPane.showMessageDialog(null, "Time's up! You lose.");
            }
        }

        // A win needs every position correct, so for a non-empty word a win and the no-match
        // penalty never happen on the same guess.
        if (correctCount == word.length()) {

            timer.stop();
            stopTimerSound();
            EnterTf.setEnabled(false);
            GuessBtn.setText("Restart");

            int usedTime;

            // Time used counts from the mode's starting clock, so penalties add to it. In normal
            // mode, one penalty plus 15 ticks leaves 100 seconds, which gives usedTime 20.
            if (GameData.hardMode)
                usedTime = 60 - timeLeft;
            else
                usedTime = 120 - timeLeft;

            // A new best is taken when none exists yet (-1) or when this win is strictly faster; a
            // tie keeps the old value.
            if (GameData.bestTime == -1 || usedTime < GameData.bestTime) {
                GameData.bestTime = usedTime;
                BestLbl.setText(GameData.bestTime + " sec");
                form2.updateBestLabel();

                // SAVE IT
                GameData.saveBestTime();
            }

            JOptionPane.showMessageDialog(this, "You Win!");
        }

        // Clears the field after every scored guess, whether it was a hit, a miss or a win.
        EnterTf.setText("");
    }

    private void HardBtnActionPerformed(ActionEvent evt) {
        // The mode can change only between rounds, so the usedTime base in the win check always
        // matches the clock the round started with.
        if (gameStarted) return;

        GameData.hardMode = !GameData.hardMode;

        if (GameData.hardMode) {
            timeLeft = 60;
            HardBtn.setText("Easy");
        }
        else {
            timeLeft = 120;
            HardBtn.setText("Hard");
        }

        TimerLbl.setText("Time: " + timeLeft);
    }

    /**
     * Does nothing while muted. Otherwise it flips currentTrack between 1 and 2 and starts the new
     * track at once, and the new choice also applies the next time music is turned on.
     */
    private void MusicBtnActionPerformed(ActionEvent evt) {
        if (!musicOn) return;

        if (currentTrack == 1) {
            currentTrack = 2;
            playMusic("/ics/s2/finalproject/bgm2.wav");
        } else {
            currentTrack = 1;
            playMusic("/ics/s2/finalproject/bgm1.wav");
        }
    }

    public static void main(String args[]) {

        // Everything runs on the Swing event thread. The best time is loaded before the forms are
        // built, because the Form1 constructor reads GameData.bestTime to fill its label.
        EventQueue.invokeLater(() -> {

            // LOAD BEST TIME FIRST
            GameData.loadBestTime();

            // The first word is chosen before any window exists. Later words come from resetGame,
            // and both paths uppercase the word.
            GameData.word = GameLogic.getRandomWord().toUpperCase();
            System.out.println("WORD: " + GameData.word);

            Form1 form1 = new Form1();
            Form2 form2 = new Form2();

            // Links both windows so that either one can hide itself and show the other.
            form1.setForm2(form2);
            form2.setForm1(form1);

            form1.pack();
            form2.pack();

            form1.setLocationRelativeTo(null);
            form2.setLocationRelativeTo(null);

            // Both windows are packed and centered but kept hidden, and then only this one is
            // shown and brought to the front.
            form1.setVisible(false);
            form2.setVisible(false);

            form1.setVisible(true);
            form1.toFront();
            form1.requestFocus();

            form1.playCurrentMusic();
        });
    }

    /**
     * FirstLbl to FifthLbl are the letter tiles for word positions 0 to 4. TimerLbl shows the
     * countdown, and BestLbl shows the shared best time.
     */
    private JLabel BestLbl;
    private JTextField EnterTf;
    private JLabel FifthLbl;
    private JLabel FirstLbl;
    private JButton FormBtn;
    private JLabel FourthLbl;
    private JButton GuessBtn;
    private JButton HardBtn;
    private JLabel LogoLbl;
    private JButton MusicBtn;
    private JButton OnOffBtn;
    private JLabel SecondLbl;
    private JLabel ThirdLbl;
    private JLabel TimerLbl;
    private JLabel MusicCaptionLbl;
    private JLabel TimerCaptionLbl;
    private JLabel BestCaptionLbl;
}
