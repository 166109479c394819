/*
 * The three difficulty levels, whose names also serve as level strings.
 */
package si.jallerix.quiz.logic;

public enum Difficulty {
    EASY,
    MEDIUM,
    HARD
}
