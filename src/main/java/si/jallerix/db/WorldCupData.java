/*
 * Holds the quiz's question pools as static lists that are built on first request and then reused:
 * World Cup finals, per-team final records, a 32-team group line-up, five year-keyed lists of
 * EntityTopScorer entries, and players read from a database. Each getter fills its list only when
 * it is null or empty, reading the difficulty from the shared settings field at that moment, then
 * shuffles the cached list in place and returns that same list. Because difficulty is read only
 * when a list is built, a change of difficulty takes effect only after clearAll empties the
 * caches. settings must be assigned before any getter that checks difficulty runs.
 */
package si.jallerix.db;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import si.jallerix.quiz.logic.Difficulty;
import si.jallerix.quiz.logic.Settings;

/**
 * Has no instance state; every field and method is static, so all callers share one set of caches.
 */
public class WorldCupData {

	/**
	 * Read by getAllPlayers and by the finals and EntityTopScorer builders; it must be non-null
	 * before any of those runs, or the getDif call throws NullPointerException. Changing it later
	 * does not alter lists that are already built.
	 */
	public static Settings settings;
	/**
	 * Each cache stays null until its getter first runs. After that clearAll empties it in place
	 * rather than setting it back to null, and every getter treats an empty list the same as null
	 * and rebuilds it.
	 */
	private static List<EntityTopScorer> listOfTopScorers;
	private static List<EntityTopScorer> listOfBestPlayers;
	/**
	 * Filled only by getAllListOfBestGoalKeepers; getAllEntityPlayers leaves it out of the
	 * combined list.
	 */
	private static List<EntityTopScorer> listOfBestGoalkeepers;
	private static List<EntityTopScorer> listOfSecondBestPlayers;
	private static List<EntityTopScorer> listOfThirdBestPlayers;
	private static List<EntityFinals> listOfFinals;
	private static List<EntityTeamHistory> listOfTeamsHistory;
	private static List<EntityTeam> listOfTeams;
	/**
	 * Unlike the other caches, this one comes from a database query, so a rebuild draws a fresh
	 * random sample rather than the same fixed entries.
	 */
	private static List<EntityPlayer> listOfPlayers;

	/**
	 * Builds a new list on each call by appending four caches in a fixed order: best players, top
	 * scorers, second, third. Each getter call also reshuffles its cache, so the result is grouped
	 * by source but random within each group. Names found in more than one source, such as Paolo
	 * Rossi, appear more than once because nothing removes duplicates. With a difficulty other
	 * than EASY the sizes are 19+18+19+19 = 75 entries; with EASY they are 11+11+12+11 = 45.
	 */
	public static List<EntityTopScorer> getAllEntityPlayers() {
		List<EntityTopScorer> ret = new ArrayList<EntityTopScorer>();
		ret.addAll(getAllListOfBestPlayers());
		ret.addAll(getAllListOfTopScorers());
		ret.addAll(getAllListOfSecondBestPlayers());
		ret.addAll(getAllListOfThirdBestPlayers());
		return ret;
	}

	/**
	 * Empties every cache that exists, so the next call to each getter rebuilds it with the
	 * difficulty current at that time. Lists are cleared in place, so a list a caller received
	 * earlier from a getter becomes empty as well. settings is left as it is.
	 */
	public static void clearAll() {
		// The null checks are needed because a cache whose getter was never called is still null.
		if (listOfFinals != null) {
			listOfFinals.clear();
		}
		if (listOfTeamsHistory != null) {
			listOfTeamsHistory.clear();
		}

		if (listOfTeams != null) {
			listOfTeams.clear();
		}
		if (listOfTopScorers != null) {
			listOfTopScorers.clear();
		}
		if (listOfBestPlayers != null) {
			listOfBestPlayers.clear();
		}
		if (listOfBestGoalkeepers != null) {
			listOfBestGoalkeepers.clear();
		}
		if (listOfSecondBestPlayers != null) {
			listOfSecondBestPlayers.clear();
		}
		if (listOfThirdBestPlayers != null) {
			listOfThirdBestPlayers.clear();
		}
		if (listOfPlayers != null) {

			listOfPlayers.clear();
		}
	}

	/**
	 * Returns the players chosen by a difficulty-dependent value_ filter. A cached non-empty list
	 * is reused without a new query, so the same players come back, reordered, until the list is
	 * emptied.
	 */
	public static List<EntityPlayer> getAllPlayers(AssetDatabaseHelper db) {
		// A list emptied by clearAll, or by a caller clearing the returned list, also triggers a
		// fresh query.
		if (listOfPlayers == null || listOfPlayers.size() == 0) {
			// Each difficulty matches only one of these three checks. EASY keeps value_ above
			// 9000, MEDIUM above 4000 and HARD below 10000, and the ranges overlap: a row with
			// value_ 5000 can appear under MEDIUM or HARD but not EASY, and one with 12000 under
			// EASY or MEDIUM but not HARD.
			if (settings.getDif() == Difficulty.EASY) {
				// order by random() with limit 60 makes the database pick a random subset of at
				// most 60 matching rows, so fewer rows come back when fewer match.
				listOfPlayers = db
						.getAllJalleRixPlayers("SELECT name,country,value_ FROM jallerix_player where value_ > 9000 order by random() limit 60");
			}
			if (settings.getDif() == Difficulty.MEDIUM) {
				listOfPlayers = db
						.getAllJalleRixPlayers("SELECT name,country,value_ FROM jallerix_player where value_ > 4000 order by random() limit 60");
			}
			if (settings.getDif() == Difficulty.HARD) {
				listOfPlayers = db
						.getAllJalleRixPlayers("SELECT name,country,value_ FROM jallerix_player where value_ < 10000 order by random() limit 60");
			}
		}
		// Runs on every call, including cache hits, so callers get a new order each time but all
		// share the same list object.
		Collections.shuffle(listOfPlayers);
		return listOfPlayers;
	}

	/**
	 * Builds the finals list from constants on first use: 19 entries when difficulty is not EASY,
	 * 10 when it is.
	 */
	public static List<EntityFinals> getAllFinalsList() {
		// A rebuild makes a new ArrayList rather than refilling the cleared one, so lists handed
		// out before clearAll stay empty.
		if (listOfFinals == null || listOfFinals.size() == 0) {
			listOfFinals = new ArrayList<EntityFinals>();
			EntityFinals finals1930 = new EntityFinals((short) 1930,
					"Uruguay", "4\u20132", "Argentina", "Estadio Centenario",
					"Montevideo", "Uruguay");
			EntityFinals finals1934 = new EntityFinals((short) 1934,
					"Italy", "2\u20131", "Czechoslovakia",
					"Stadio Nazionale PNF", "Rome", "Italy");
			EntityFinals finals1938 = new EntityFinals((short) 1938,
					"Italy", "4\u20132", "Hungary",
					"Stade Olympique de Colombes", "Paris", "France");
			EntityFinals finals1950 = new EntityFinals((short) 1950,
					"Uruguay", "2\u20131", "Brazil",
					"Estádio do Maracana", "Rio de Janeiro", "Brazil");
			EntityFinals finals1954 = new EntityFinals((short) 1954,
					"West Germany", "3\u20132", "Hungary", "Wankdorf Stadium",
					"Bern", "Switzerland");
			EntityFinals finals1958 = new EntityFinals((short) 1958,
					"Brazil", "5\u20132", "Sweden", "Rasunda Stadium", "Solna",
					"Sweden");
			EntityFinals finals1962 = new EntityFinals((short) 1962,
					"Brazil", "3\u20131", "Czechoslovakia",
					"Estadio Nacional", "Santiago", "Chile");
			EntityFinals finals1966 = new EntityFinals((short) 1966,
					"England", "4\u20132", "West Germany", "Wembley Stadium",
					"London", "England");
			EntityFinals finals1970 = new EntityFinals((short) 1970,
					"Brazil", "4\u20131", "Italy", "Estadio Azteca",
					"Mexico City", "Mexico");
			EntityFinals finals1974 = new EntityFinals((short) 1974,
					"West Germany", "2\u20131", "Netherlands", "Olympiastadion",
					"Munich", "West Germany");
			EntityFinals finals1978 = new EntityFinals((short) 1978,
					"Argentina", "3\u20131", "Netherlands", "Estadio Monumental",
					"Buenos Aires", "Argentina");
			EntityFinals finals1982 = new EntityFinals((short) 1982,
					"Italy", "3\u20131", "West Germany",
					"Santiago Bernabéu", "Madrid", "Spain");
			EntityFinals finals1986 = new EntityFinals((short) 1986,
					"Argentina", "3\u20132", "West Germany",
					"Estadio Azteca", "Mexico City", "Mexico");
			EntityFinals finals1990 = new EntityFinals((short) 1990,
					"West Germany", "1\u20130", "Argentina",
					"Stadio Olimpico", "Rome", "Italy");
			EntityFinals finals1994 = new EntityFinals((short) 1994,
					"Brazil", "0\u20130", "Italy", "Rose Bowl",
					"California", "United States");
			EntityFinals finals1998 = new EntityFinals((short) 1998,
					"France", "3\u20130", "Brazil", "Stade de France",
					"Saint-Denis", "France");
			EntityFinals finals2002 = new EntityFinals((short) 2002,
					"Brazil", "2\u20130", "Germany",
					"International Stadium Yokohama", "Yokohama", "Japan");
			EntityFinals finals2006 = new EntityFinals((short) 2006,
					"Italy", "1\u20131", "France",
					"Olympiastadion", "Berlin", "Germany");
			EntityFinals finals2010 = new EntityFinals((short) 2010,
					"Spain", "1\u20130", "Netherlands",
					"Soccer City", "Johannesburg", "South Africa");

			// EASY leaves out the nine finals from 1930 through 1970 and keeps only 1974 to 2010.
			if (settings.getDif() != Difficulty.EASY) {
				listOfFinals.add(finals1930);
				listOfFinals.add(finals1934);
				listOfFinals.add(finals1938);
				listOfFinals.add(finals1950);
				listOfFinals.add(finals1954);
				listOfFinals.add(finals1958);
				listOfFinals.add(finals1962);
				listOfFinals.add(finals1966);
				listOfFinals.add(finals1970);
				
			}
			// These ten finals are added for every difficulty.
			listOfFinals.add(finals1974);
			listOfFinals.add(finals1978);
			listOfFinals.add(finals1982);
			listOfFinals.add(finals1986);
			listOfFinals.add(finals1990);
			listOfFinals.add(finals1994);
			listOfFinals.add(finals1998);
			listOfFinals.add(finals2002);
			listOfFinals.add(finals2006);
			listOfFinals.add(finals2010);
		}
		// Entries are added in year order, but this shuffle discards that order, so callers must
		// not rely on position to find a year.
		Collections.shuffle(listOfFinals);
		return listOfFinals;
	}

	/**
	 * Returns 20 team records built from constants. They are the same for every difficulty because
	 * settings is not read here.
	 */
	public static List<EntityTeamHistory> getAllHistoryTeams() {
		if (listOfTeamsHistory == null || listOfTeamsHistory.size() == 0) {
			listOfTeamsHistory = new ArrayList<EntityTeamHistory>();
			// In every entry the first count equals the sum of the next two, and those two match
			// how many years the first and second comma-separated strings list. Brazil, for
			// example, has 7 = 5 + 2 with five and two years. An empty string stands for zero
			// years. Keep all four values in step when editing.
			EntityTeamHistory team = new EntityTeamHistory("Brazil", 7, 5, 2,
					"1958,1962,1970,1994,2002", "1950,1998");
			listOfTeamsHistory.add(team);
			team = new EntityTeamHistory("Italy", 6, 4, 2, "1934,1938,1982,\u00a02006", "1970,1994");
			listOfTeamsHistory.add(team);
			team = new EntityTeamHistory("Germany", 7, 3, 4, "1954,1974,1990", "1966,1982,1986,2002");
			listOfTeamsHistory.add(team);
			team = new EntityTeamHistory("Argentina", 4, 2, 2, "1978,1986", "1930,1990");
			listOfTeamsHistory.add(team);
			team = new EntityTeamHistory("Uruguay", 2, 2, 0, "1930,1950", "");
			listOfTeamsHistory.add(team);
			team = new EntityTeamHistory("France", 2, 1, 1, "1998", "2006");
			listOfTeamsHistory.add(team);
			team = new EntityTeamHistory("England", 1, 1, 0, "1966", "");
			listOfTeamsHistory.add(team);
			team = new EntityTeamHistory("Spain", 1, 1, 0, "2010", "");
			listOfTeamsHistory.add(team);
			team = new EntityTeamHistory("Netherlands", 3, 0, 3, "", "1974,1978,2010");
			listOfTeamsHistory.add(team);

			// finalists only
			team = new EntityTeamHistory("Czechoslovakia", 2, 0, 2, "",
					"1934,1962");
			listOfTeamsHistory.add(team);
			team = new EntityTeamHistory("Hungary", 2, 0, 2, "",
					"1938,1954");
			listOfTeamsHistory.add(team);
			team = new EntityTeamHistory("Sweden", 1, 0, 1, "", "1958");
			listOfTeamsHistory.add(team);

			// no finals
			team = new EntityTeamHistory("Russia", 0, 0, 0, "", "");
			listOfTeamsHistory.add(team);
			team = new EntityTeamHistory("Portugal", 0, 0, 0, "", "");
			listOfTeamsHistory.add(team);
			team = new EntityTeamHistory("Croatia", 0, 0, 0, "", "");
			listOfTeamsHistory.add(team);
			team = new EntityTeamHistory("USA", 0, 0, 0, "", "");
			listOfTeamsHistory.add(team);
			team = new EntityTeamHistory("Mexico", 0, 0, 0, "", "");
			listOfTeamsHistory.add(team);
			team = new EntityTeamHistory("Nigeria", 0, 0, 0, "", "");
			listOfTeamsHistory.add(team);
			team = new EntityTeamHistory("Australia", 0, 0, 0, "", "");
			listOfTeamsHistory.add(team);
			team = new EntityTeamHistory("Senegal", 0, 0, 0, "", "");
			listOfTeamsHistory.add(team);
		}
		// Shuffled on each call, so the three blocks added above do not stay together in the
		// returned list.
		Collections.shuffle(listOfTeamsHistory);
		return listOfTeamsHistory;
	}

	/**
	 * Returns 32 teams, four for each group letter A to H, each with a confederation string and a
	 * person's name. The list is the same for every difficulty because settings is not read here.
	 */
	public static List<EntityTeam> getAllTeams() {
		if (listOfTeams == null || listOfTeams.size() == 0) {
			listOfTeams = new ArrayList<EntityTeam>();
			EntityTeam team;

			team = new EntityTeam("Brazil", "A", "CONMEBOL", "Luiz F. Scolari");
			listOfTeams.add(team);
			team = new EntityTeam("Croatia", "A", "UEFA", "Niko Kovac");
			listOfTeams.add(team);
			team = new EntityTeam("Mexico", "A", "CONCACAF", "Miguel Herrera");
			listOfTeams.add(team);
			team = new EntityTeam("Cameroon", "A", "CAF", "Volker Finke");
			listOfTeams.add(team);

			team = new EntityTeam("Spain", "B", "UEFA", "Vicente del Bosque");
			listOfTeams.add(team);
			team = new EntityTeam("Holland", "B", "UEFA", "Louis van Gaal");
			listOfTeams.add(team);
			team = new EntityTeam("Chile", "B", "CONMEBOL", "Jorge Sampaoli");
			listOfTeams.add(team);
			team = new EntityTeam("Australia", "B", "AFC", "Ange Postecoglou");
			listOfTeams.add(team);

			team = new EntityTeam("Colombia", "C", "CONMEBOL", "Jose Pekerman");
			listOfTeams.add(team);
			team = new EntityTeam("Greece", "C", "UEFA", "Fernando Santos");
			listOfTeams.add(team);
			team = new EntityTeam("Ivory Coast", "C", "CAF", "Sabri Lamouchi");
			listOfTeams.add(team);
			team = new EntityTeam("Japan", "C", "AFC", "Alberto Zaccheroni");
			listOfTeams.add(team);

			team = new EntityTeam("Uruguay", "D", "CONMEBOL",
					"Oscar W. Tabarez");
			listOfTeams.add(team);
			team = new EntityTeam("Costa Rica", "D", "CONCACAF",
					"Jorge L. Pinto");
			listOfTeams.add(team);
			team = new EntityTeam("England", "D", "UEFA", "Roy Hodgson");
			listOfTeams.add(team);
			team = new EntityTeam("Italy", "D", "UEFA", "Cesare Prandelli");
			listOfTeams.add(team);

			team = new EntityTeam("Switzerland", "E", "UEFA", "Ottmar Hitzfeld");
			listOfTeams.add(team);
			team = new EntityTeam("France", "E", "UEFA", "Didier Deschamps");
			listOfTeams.add(team);
			team = new EntityTeam("Ecuador", "E", "CONMEBOL", "Reinaldo Rueda");
			listOfTeams.add(team);
			team = new EntityTeam("Honduras", "E", "CONCACAF",
					"Luis F. Suarez");
			listOfTeams.add(team);

			team = new EntityTeam("Argentina", "F", "CONMEBOL",
					"Alejandro Sabella");
			listOfTeams.add(team);
			team = new EntityTeam("Bosnia & Herzegovina", "F", "UEFA",
					"Safet Susic");
			listOfTeams.add(team);
			team = new EntityTeam("Iran", "F", "AFC", "Carlos Queiroz");
			listOfTeams.add(team);
			team = new EntityTeam("Nigeria", "F", "CAF", "Stephen Keshi");
			listOfTeams.add(team);

			team = new EntityTeam("Germany", "G", "UEFA", "Joachim Low");
			listOfTeams.add(team);
			team = new EntityTeam("Portugal", "G", "UEFA", "Paulo Bento");
			listOfTeams.add(team);
			team = new EntityTeam("Ghana", "G", "CAF", "James K. Appiah");
			listOfTeams.add(team);
			team = new EntityTeam("USA", "G", "CONCACAF", "Jurgen Klinsmann");
			listOfTeams.add(team);

			team = new EntityTeam("Belgium", "H", "UEFA", "Marc Wilmots");
			listOfTeams.add(team);
			team = new EntityTeam("Algeria", "H", "CAF", "Vahid Halilhodzic");
			listOfTeams.add(team);
			team = new EntityTeam("Russia", "H", "UEFA", "Fabio Capello");
			listOfTeams.add(team);
			team = new EntityTeam("South Korea", "H", "AFC", "Hong Myung-bo");
			listOfTeams.add(team);
		}
		// After this shuffle, teams of one group are no longer adjacent, so a caller that wants a
		// single group must filter on the group letter.
		Collections.shuffle(listOfTeams);
		return listOfTeams;
	}

	/**
	 * Builds the top scorers list: 18 entries when difficulty is not EASY, and 11 covering 1970 to
	 * 2010 when it is.
	 */
	public static List<EntityTopScorer> getAllListOfTopScorers() {
		if (listOfTopScorers == null || listOfTopScorers.size() == 0) {
			listOfTopScorers = new ArrayList<EntityTopScorer>();
			// This early block holds seven years, 1930 to 1966 without 1934, so EASY drops seven
			// entries.
			if (settings.getDif() != Difficulty.EASY) {
				listOfTopScorers.add(new EntityTopScorer(1930,
						"Guillermo Stabile", "Argentina", 8));
				listOfTopScorers.add(new EntityTopScorer(1938,
						"Leonidas da Silva", "Brazil", 8));
				listOfTopScorers.add(new EntityTopScorer(1950,
						"Marques Ademir", "Brazil", 7));
				listOfTopScorers.add(new EntityTopScorer(1954,
						"Sandor Kocsis", "Hungary", 11));
				listOfTopScorers.add(new EntityTopScorer(1958,
						"Just Fontaine", "France", 13));
				listOfTopScorers.add(new EntityTopScorer(1962,
						"Drazen Jerkovic", "Yugoslavia", 5));
				listOfTopScorers.add(new EntityTopScorer(1966,
						"Ferreira Eusebio", "Portugal", 9));
			}
			listOfTopScorers.add(new EntityTopScorer(1970, "Gerd Muller",
					"West Germany", 10));
			listOfTopScorers.add(new EntityTopScorer(1974, "Grzegorz Lato",
					"Poland", 9));
			listOfTopScorers.add(new EntityTopScorer(1978, "Mario Kempes",
					"Argentina", 6));
			listOfTopScorers.add(new EntityTopScorer(1982, "Paolo Rossi",
					"Italy", 6));
			listOfTopScorers.add(new EntityTopScorer(1986, "Gary Lineker",
					"England", 6));
			listOfTopScorers.add(new EntityTopScorer(1990, "Salvatore Schillaci",
					"Italy", 6));
			listOfTopScorers.add(new EntityTopScorer(1994, "Hristo Stoitchkov",
					"Bulgaria", 6));
			listOfTopScorers.add(new EntityTopScorer(1998, "Davor Suker",
					"Croatia", 6));
			listOfTopScorers.add(new EntityTopScorer(2002, "Ronaldo",
					"Brazil", 8));
			listOfTopScorers.add(new EntityTopScorer(2006,
					"Miroslav Klose", "Germany", 5));
			listOfTopScorers.add(new EntityTopScorer(2010, "Thomas Müller",
					"Germany", 5));
		}
		Collections.shuffle(listOfTopScorers);
		return listOfTopScorers;
	}

	/**
	 * Follows the same pattern as getAllListOfTopScorers, with 19 entries outside EASY and 11 with
	 * EASY. In all five EntityTopScorer lists the integer passed last is fixed per year, whoever
	 * the person is: 13 for every 1958 entry and 10 for every 1970 entry, for example.
	 */
	public static List<EntityTopScorer> getAllListOfBestPlayers() {
		if (listOfBestPlayers == null || listOfBestPlayers.size() == 0) {
			listOfBestPlayers = new ArrayList<EntityTopScorer>();
			// EASY drops the eight years 1930 to 1966.
			if (settings.getDif() != Difficulty.EASY) {
				listOfBestPlayers.add(new EntityTopScorer(1930, "José Nasazzi",
						"Uruguay", 8));
				listOfBestPlayers.add(new EntityTopScorer(1934, "Giuseppe Meazza",
						"Italy", 4));
				listOfBestPlayers.add(new EntityTopScorer(1938, "Leonidas da Silva",
						"Brazil", 8));
				listOfBestPlayers.add(new EntityTopScorer(1950, "Zizinho",
						"Brazil", 7));
				listOfBestPlayers.add(new EntityTopScorer(1954,
						"Ferenc Puskás", "Hungary", 11));
				listOfBestPlayers.add(new EntityTopScorer(1958, "Didi",
						"Brasil", 13));
				listOfBestPlayers.add(new EntityTopScorer(1962, "Garrincha",
						"Brasil", 5));
				listOfBestPlayers.add(new EntityTopScorer(1966, "Bobby Charlton",
						"England", 9));
			}
			listOfBestPlayers.add(new EntityTopScorer(1970, "Pele", "Brasil", 10));
			listOfBestPlayers.add(new EntityTopScorer(1974, "Johan Cruijff",
					"Nederland", 9));
			listOfBestPlayers.add(new EntityTopScorer(1978, "Mario Kempes",
					"Argentina", 6));
			listOfBestPlayers.add(new EntityTopScorer(1982, "Paolo Rossi",
					"Italy", 6));
			listOfBestPlayers.add(new EntityTopScorer(1986, "Diego Maradona",
					"Argentina", 6));
			listOfBestPlayers.add(new EntityTopScorer(1990,
					"Salvatore Schillaci", "Italy", 6));
			listOfBestPlayers.add(new EntityTopScorer(1994, "Romário", "Brasil",
					6));
			listOfBestPlayers.add(new EntityTopScorer(1998, "Ronaldo", "Brasil",
					6));
			listOfBestPlayers.add(new EntityTopScorer(2002, "Oliver Kahn",
					"Germany", 8));
			listOfBestPlayers.add(new EntityTopScorer(2006,
					"Zinedine Zidane", "France", 5));
			listOfBestPlayers.add(new EntityTopScorer(2010, "Diego Forlán",
					"Uruguay", 5));
		}
		Collections.shuffle(listOfBestPlayers);
		return listOfBestPlayers;
	}

	/**
	 * Has 19 entries outside EASY and 12 with EASY. Here the EASY cut-off falls after 1962, so
	 * 1966 stays in the easy set, unlike in the other EntityTopScorer lists.
	 */
	public static List<EntityTopScorer> getAllListOfSecondBestPlayers() {
		if (listOfSecondBestPlayers == null
				|| listOfSecondBestPlayers.size() == 0) {
			listOfSecondBestPlayers = new ArrayList<EntityTopScorer>();
			// The conditional block covers 1930 to 1962, seven entries.
			if (settings.getDif() != Difficulty.EASY) {
				listOfSecondBestPlayers.add(new EntityTopScorer(1930,
						"Guillermo Stábile", "Argentina", 8));
				listOfSecondBestPlayers.add(new EntityTopScorer(1934,
						"Matthias Sindelar", "Austria", 4));
				listOfSecondBestPlayers.add(new EntityTopScorer(1938,
						"Silvio Piola", "Italy", 8));
				listOfSecondBestPlayers.add(new EntityTopScorer(1950,
						"Juan Schiaffino", "Uruguay", 7));
				listOfSecondBestPlayers.add(new EntityTopScorer(1954,
						"Sándor Kocsis", "Hungary", 11));
				listOfSecondBestPlayers.add(new EntityTopScorer(1958, "Pelé", "Brasil", 13));
				listOfSecondBestPlayers.add(new EntityTopScorer(1962,
						"Josef Masopust", "Czechoslovakia", 5));
			}
			// From 1966 on, entries are added for every difficulty.
			listOfSecondBestPlayers.add(new EntityTopScorer(1966, "Bobby Moore",
					"England", 9));
			listOfSecondBestPlayers.add(new EntityTopScorer(1970, "Gérson",
					"Brasil", 10));
			listOfSecondBestPlayers.add(new EntityTopScorer(1974,
					"Franz Beckenbauer", "West Germany", 9));
			listOfSecondBestPlayers.add(new EntityTopScorer(1978,
					"Paolo Rossi", "Italy", 6));
			listOfSecondBestPlayers.add(new EntityTopScorer(1982, "Falcão",
					"Brasil", 6));
			listOfSecondBestPlayers.add(new EntityTopScorer(1986,
					"Harald Schumacher", "West Germany", 6));
			listOfSecondBestPlayers.add(new EntityTopScorer(1990,
					"Lothar Matthäus", "Germany", 6));
			listOfSecondBestPlayers.add(new EntityTopScorer(1994,
					"Roberto Baggio", "Italy", 6));
			listOfSecondBestPlayers.add(new EntityTopScorer(1998,
					"Davor Šuker", "Croatia", 6));
			listOfSecondBestPlayers.add(new EntityTopScorer(2002, "Ronaldo",
					"Brasil", 8));
			listOfSecondBestPlayers.add(new EntityTopScorer(2006,
					"Fabio Cannavaro", "Italy", 5));
			listOfSecondBestPlayers.add(new EntityTopScorer(2010, "Wesley Sneijder",
					"Netherland", 5));
		}
		Collections.shuffle(listOfSecondBestPlayers);
		return listOfSecondBestPlayers;
	}

	/**
	 * Has 19 entries outside EASY and 11 with EASY, split at the same years as the best players
	 * list.
	 */
	public static List<EntityTopScorer> getAllListOfThirdBestPlayers() {
		if (listOfThirdBestPlayers == null
				|| listOfThirdBestPlayers.size() == 0) {
			listOfThirdBestPlayers = new ArrayList<EntityTopScorer>();
			// EASY drops the eight years 1930 to 1966.
			if (settings.getDif() != Difficulty.EASY) {
				listOfThirdBestPlayers.add(new EntityTopScorer(1930,
						"José Leandro Andrade", "Uruguay", 8));
				listOfThirdBestPlayers.add(new EntityTopScorer(1934,
						"Oldřich Nejedlý", "Czechoslovakia", 4));
				listOfThirdBestPlayers.add(new EntityTopScorer(1938,
						"György Sárosi", "Hungary", 8));
				listOfThirdBestPlayers.add(new EntityTopScorer(1950, "Ademir",
						"Brasil", 7));
				listOfThirdBestPlayers.add(new EntityTopScorer(1954,
						"Fritz Walter", "West Germany", 11));
				listOfThirdBestPlayers.add(new EntityTopScorer(1958,
						"Just Fontaine", "France", 13));
				listOfThirdBestPlayers.add(new EntityTopScorer(1962,
						"Leonel Sánchez", "Chile", 5));
				listOfThirdBestPlayers.add(new EntityTopScorer(1966, "Eusébio",
						"Portugal", 9));
			}
			listOfThirdBestPlayers.add(new EntityTopScorer(1970, "Gerd Muller",
					"West Germany", 10));
			listOfThirdBestPlayers.add(new EntityTopScorer(1974,
					"Kazimierz Deyna", "Poland", 9));
			listOfThirdBestPlayers.add(new EntityTopScorer(1978, "Dirceu",
					"Brasil", 6));
			listOfThirdBestPlayers.add(new EntityTopScorer(1982,
					"Karl Rummenigge", "West Germany", 6));
			listOfThirdBestPlayers.add(new EntityTopScorer(1986,
					"Preben E. Larsen", "Denmark", 6));
			listOfThirdBestPlayers.add(new EntityTopScorer(1990,
					"Diego Maradona", "Argentina", 6));
			listOfThirdBestPlayers.add(new EntityTopScorer(1994,
					"Hristo Stoichkov", "Bulgaria", 6));
			listOfThirdBestPlayers.add(new EntityTopScorer(1998,
					"Lilian Thuram", "France", 6));
			listOfThirdBestPlayers.add(new EntityTopScorer(2002,
					"Hong Myung-Bo", "S. Korea", 8));
			listOfThirdBestPlayers.add(new EntityTopScorer(2006,
					"Andrea Pirlo", "Italy", 5));
			listOfThirdBestPlayers.add(new EntityTopScorer(2010,
					"David Villa", "Spain", 5));
		}
		Collections.shuffle(listOfThirdBestPlayers);
		return listOfThirdBestPlayers;
	}

	/**
	 * Has 19 entries outside EASY and 11 with EASY. It is read only through this method and is not
	 * part of getAllEntityPlayers.
	 */
	public static List<EntityTopScorer> getAllListOfBestGoalKeepers() {
		if (listOfBestGoalkeepers == null || listOfBestGoalkeepers.size() == 0) {
			listOfBestGoalkeepers = new ArrayList<EntityTopScorer>();
			// EASY drops the eight years 1930 to 1966, leaving 1970 to 2010.
			if (settings.getDif() != Difficulty.EASY) {
				listOfBestGoalkeepers.add(new EntityTopScorer(1930, "Enrique Ballesteros",
						"Uruguay", 8));
				listOfBestGoalkeepers.add(new EntityTopScorer(1934,
						"Ricardo Zamora", "Spain", 4));
				listOfBestGoalkeepers.add(new EntityTopScorer(1938,
						"František Plánička", "Czechoslovakia", 8));
				listOfBestGoalkeepers.add(new EntityTopScorer(1950,
						"Roque Máspoli", "Uruguay", 7));
				listOfBestGoalkeepers.add(new EntityTopScorer(1954,
						"Gyula Grosics", "Hungary", 11));
				listOfBestGoalkeepers.add(new EntityTopScorer(1958,
						"Harry Gregg", "Northern Ireland", 13));
				listOfBestGoalkeepers.add(new EntityTopScorer(1962,
						"Viliam Schrojf", "Czechoslovakia", 5));
				listOfBestGoalkeepers.add(new EntityTopScorer(1966, "Gordon Banks",
						"England", 9));
			}
			listOfBestGoalkeepers.add(new EntityTopScorer(1970,
					"Ladislao Mazurkiewicz", "Uruguay", 10));
			listOfBestGoalkeepers.add(new EntityTopScorer(1974, "Sepp Maier",
					"West Germany", 9));
			listOfBestGoalkeepers.add(new EntityTopScorer(1978, "Ubaldo Fillol",
					"Argentina", 6));
			listOfBestGoalkeepers.add(new EntityTopScorer(1982, "Dino Zoff",
					"Italy", 6));
			listOfBestGoalkeepers.add(new EntityTopScorer(1986,
					"Jean-Marie Pfaff", "Belgium", 6));
			listOfBestGoalkeepers.add(new EntityTopScorer(1990,
					"Sergio Goycochea", "Argentina", 6));
			listOfBestGoalkeepers.add(new EntityTopScorer(1994,
					"Michel Preud'homme", "Belgium", 6));
			listOfBestGoalkeepers.add(new EntityTopScorer(1998, "Fabien Barthez",
					"France", 6));
			listOfBestGoalkeepers.add(new EntityTopScorer(2002, "Oliver Kahn",
					"Germany", 8));
			listOfBestGoalkeepers.add(new EntityTopScorer(2006,
					"Gianluigi Buffon", "Italy", 5));
			listOfBestGoalkeepers.add(new EntityTopScorer(2010, "Iker Casillas",
					"Spain", 5));
		}
		// As in the other getters, the shuffle runs on every call and reorders the shared cached
		// list, which earlier callers may still hold.
		Collections.shuffle(listOfBestGoalkeepers);
		return listOfBestGoalkeepers;
	}
}
