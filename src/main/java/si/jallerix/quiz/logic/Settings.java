/*
 * Holds per-difficulty game parameters, which the constructor fixes once from the chosen
 * Difficulty and the getters expose.
 */
package si.jallerix.quiz.logic;

public class Settings {
	
	 // milliseconds for answer
    private int time;
    // displayed season 
    private int season_from;
    //number of rounds
    int rounds;
    //when player is newbie
    int playerFactor;
    //when player is top rated
    int playerFactorMax;
    
    Difficulty dif;
    
    
    public Settings(Difficulty dif){
    	
    	this.dif = dif;

    	
    	if (dif == Difficulty.EASY){
    		// Answer time is in milliseconds: 20000 is 20 seconds, dropping to 15 and 10 seconds
    		// on the harder levels.
    		time = 20000;
    		season_from = 16;
    		rounds = 20;
    		playerFactor = 12;
    		playerFactorMax = 100;
    	}else if (dif == Difficulty.MEDIUM){
    		time =15000;
    		season_from = 31;
    		rounds = 20;
    		playerFactor = 8;
    		playerFactorMax = 18;
    	}else{
    		time =10000;
    		season_from = 100;
    		rounds = 20;
    		playerFactor = 5;
    		playerFactorMax = 12;
    	}
    	
    	
    }
    
    public int getRounds() {
		return rounds;
	}
    
	public Difficulty getDif() {
		return dif;
	}

	public int getTime() {
		return time;
	}
	public int getSeason_from(){
		return season_from;
	}
	
	public int getPlayerFactor(){
		return playerFactor;
	}
	
	public int getPlayerFactorMax(){
		return playerFactorMax;
	}

	
	

}
