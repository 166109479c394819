/*
 * Serves fixed football trivia data from static in-memory lists: tournament finals, per-team final
 * records, a grouped team roster and five per-tournament player lists. Each getter builds its list
 * on first use, or again once it is empty. It then shuffles the list in place and returns the
 * cached list itself, so every caller shares one object and sees later reorders. clearAll empties
 * whichever lists already exist, so the next getter call rebuilds them. getAllEntityPlayers merges
 * four of the player lists into one new list.
 */
package si.jallerix.db;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds only static members, so one copy of each list exists per class loader and every caller
 * works on that same copy.
 */
public class EuroCupData {

    /**
     * Each list field stays null until its getter first runs. An empty list is treated like null
     * and triggers a rebuild, whether clearAll emptied it or a caller removed every element.
     */
    private static List<EntityTeamHistory> listOfTeamsHistory;
    private static List<EntityFinals> listOfFinals;
    private static List<EntityTeam> listOfTeams;
    private static List<EntityTopScorer> listOfTopScorers;
    /**
     * EntityTopScorer is the row type for the best-player, goalkeeper and ranked-player lists too,
     * not only for scorers. Each of these lists passes the same four-argument shape.
     */
    private static List<EntityTopScorer> listOfBestPlayers;
    private static List<EntityTopScorer> listOfBestGoalkeepers;
    private static List<EntityTopScorer> listOfSecondBestPlayers;
    private static List<EntityTopScorer> listOfThirdBestPlayers;

    /**
     * Builds a fresh ArrayList from four player lists in a fixed block order: best players, top
     * scorers, second best, third best. Each getter call shuffles its own cached list first, so
     * the order inside a block changes from call to call while the block order does not. With the
     * current data the result has 19 + 18 + 19 + 19 = 75 entries, and goalkeepers are left out.
     */
    public static List<EntityTopScorer> getAllEntityPlayers(){

        List<EntityTopScorer> ret = new ArrayList<EntityTopScorer>();

        // The elements added are the same objects held in the cached lists, not copies. Calling
        // this method also reshuffles those four shared lists as a side effect.
        ret.addAll(getAllListOfBestPlayers());
        // The top-scorer list has one row fewer than each other player list, which is why it adds
        // 18 rather than 19 here. A player present in two source lists appears twice in the
        // result, as two distinct objects, because nothing removes duplicates.
        ret.addAll(getAllListOfTopScorers());
        ret.addAll(getAllListOfSecondBestPlayers());
        ret.addAll(getAllListOfThirdBestPlayers());

        return ret;
    }

    /**
     * Empties each list in place rather than setting the field to null, so any reference a caller
     * obtained earlier also becomes empty. The null checks skip lists whose getter never ran. The
     * next getter then assigns a brand-new ArrayList, so those earlier references stay empty and
     * are no longer tied to the cache.
     */
    public static void clearAll(){
        if(listOfFinals != null) {listOfFinals.clear();}
        if(listOfTeamsHistory != null) {listOfTeamsHistory.clear();}
        if(listOfTeams != null) {listOfTeams.clear();}
        if(listOfTopScorers != null) {listOfTopScorers.clear();}
        if(listOfBestPlayers != null) {listOfBestPlayers.clear();}
        if(listOfBestGoalkeepers != null) {listOfBestGoalkeepers.clear();}
        if(listOfSecondBestPlayers != null) {listOfSecondBestPlayers.clear();}
        if (listOfThirdBestPlayers != null) {listOfThirdBestPlayers.clear();}
    }

    /**
     * Returns 14 finals rows. Whether the list was just built or was already cached, it is
     * shuffled before return. Two calls in a row therefore normally give different orders, and a
     * caller still holding the first reference sees it reordered by the second call.
     */
    public static List<EntityFinals> getAllFinalsList(){

        // Because of the size check, a caller that empties the returned list forces a full rebuild
        // on the next call instead of getting an empty list back.
        if(listOfFinals == null || listOfFinals.size() == 0) {

            listOfFinals = new ArrayList<EntityFinals>();

            // Each row passes a year, a team name, a score string, a second team name, then a
            // stadium, city and country. Java does not narrow an int literal to short when
            // matching constructor arguments, so the year literal needs the (short) cast. The
            // score text uses an en dash, not an ASCII hyphen, so splitting or comparing it on '-'
            // will not match.
            EntityFinals ef = new EntityFinals((short) 1960, "Soviet Union", "2–1", "Yugoslavia", "Parc des Princes", "Paris", "France");
            EntityFinals ef2 = new EntityFinals((short) 1964, "Spain", "2–1", "Soviet Union", "Santiago Bernabéu Stadium", "Madrid", "Spain");
            EntityFinals ef3 = new EntityFinals((short) 1968, "Italy", "2–0", "Yugoslavia", "Stadio Olimpico", "Rome", "Italy");
            EntityFinals ef4 = new EntityFinals((short) 1972, "West Germany", "3–0", "Soviet Union", "Heysel Stadium", "Brussels", "Belgium");
            EntityFinals ef5 = new EntityFinals((short) 1976, "Czechoslovakia", "2–2", "West Germany", "FK Crvena Zvezda", "Belgrade", "Yugoslavia");
            EntityFinals ef6 = new EntityFinals((short) 1980, "West Germany", "2–1", "Belgium", "Stadio Olimpico", "Rome", "Italy");
            EntityFinals ef7 = new EntityFinals((short) 1984, "France", "2–0", "Spain", "Parc des Princes", "Paris", "France");
            EntityFinals ef8 = new EntityFinals((short) 1988, "Netherlands", "2–0", "Soviet Union", "Olympiastadion", "Munich", "West Germany");
            EntityFinals ef9 = new EntityFinals((short) 1992, "Denmark", "2–0", "Germany", "Ullevi", "Gothenburg", "Sweden");
            EntityFinals ef10 = new EntityFinals((short) 1996, "Germany", "2–1", "Czech Republic", "Wembley Stadium", "London", "England");
            EntityFinals ef11 = new EntityFinals((short) 2000, "France", "2–1", "Italy", "Feijenoord Stadion", "Rotterdam", "Netherlands");
            EntityFinals ef12 = new EntityFinals((short) 2004, "Greece", "1–0", "Portugal", "Estádio da Luz", "Lisbon", "Portugal");
            EntityFinals ef13 = new EntityFinals((short) 2008, "Spain", "1–0", "Germany", "Ernst-Happel-Stadion", "Vienna", "Austria");
            EntityFinals ef14 = new EntityFinals((short) 2012, "Spain", "4–0", "Italy", "Olimpiysky Sports Complex", "Kiev", "Ukraine");

            // Rows are added in ascending year order, but the shuffle below discards that order at
            // once. Callers needing chronological output must sort by the year value themselves.
            listOfFinals.add(ef);
            listOfFinals.add(ef2);
            listOfFinals.add(ef3);
            listOfFinals.add(ef4);
            listOfFinals.add(ef5);
            listOfFinals.add(ef6);
            listOfFinals.add(ef7);
            listOfFinals.add(ef8);
            listOfFinals.add(ef9);
            listOfFinals.add(ef10);
            listOfFinals.add(ef11);
            listOfFinals.add(ef12);
            listOfFinals.add(ef13);
            listOfFinals.add(ef14);
        }

        // Collections.shuffle reorders the list in place using its shared default random source.
        // As a result, the returned reference is the cache itself, and changes a caller makes to
        // it change the cache.
        Collections.shuffle(listOfFinals);

        return listOfFinals;
    }

    /**
     * Builds 19 team records, each with a name, three ints and two year strings. In every row the
     * first int equals the sum of the second and third, for example 6 = 3 + 3 in the first row.
     * Each year string lists as many years as the matching int counts, and an empty string stands
     * for a count of zero.
     */
    public static List<EntityTeamHistory> getAllHistoryTeams(){

        if(listOfTeamsHistory == null || listOfTeamsHistory.size() == 0) {

            listOfTeamsHistory = new ArrayList<EntityTeamHistory>();

            // In this row the fifth and sixth arguments each hold three comma-separated years,
            // matching the second and third ints, which are both 3.
            listOfTeamsHistory.add(new EntityTeamHistory("Germany", 6, 3, 3, "1972,1980,1996", "1976,1992,2008"));
            listOfTeamsHistory.add(new EntityTeamHistory("Spain", 4, 3, 1, "1964,2008,2012", "1984"));
            listOfTeamsHistory.add(new EntityTeamHistory("France", 2, 2, 0, "1984,2000", ""));
            // Some year strings separate entries with a comma and a space and others with a bare
            // comma. Code that splits them on the comma must trim each part before parsing.
            listOfTeamsHistory.add(new EntityTeamHistory("Soviet Union", 4, 1, 3, "1960", "1964, 1972, 1988"));
            listOfTeamsHistory.add(new EntityTeamHistory("Italy", 3, 1, 2, "1968", "2000,2012"));
            listOfTeamsHistory.add(new EntityTeamHistory("Czech Republic", 2, 1, 1, "1976", "1996"));
            listOfTeamsHistory.add(new EntityTeamHistory("Netherlands", 1, 1, 0, "1988", ""));
            listOfTeamsHistory.add(new EntityTeamHistory("Denmark", 1, 1, 0, "1992", ""));
            listOfTeamsHistory.add(new EntityTeamHistory("Greece", 1, 1, 0, "2004", ""));
            listOfTeamsHistory.add(new EntityTeamHistory("Yugoslavia", 2, 0, 2, "", "1960, 1968"));
            listOfTeamsHistory.add(new EntityTeamHistory("Belgium", 1, 0, 1, "", "1980"));
            listOfTeamsHistory.add(new EntityTeamHistory("Portugal", 1, 0, 1, "", "2004"));
            // Every row from here down has all three counts at zero and both year strings empty.
            // These teams appear in the list without any recorded finals.
            listOfTeamsHistory.add(new EntityTeamHistory("England", 0, 0, 0, "", ""));
            listOfTeamsHistory.add(new EntityTeamHistory("Austria", 0, 0, 0, "", ""));
            listOfTeamsHistory.add(new EntityTeamHistory("Croatia", 0, 0, 0, "", ""));
            listOfTeamsHistory.add(new EntityTeamHistory("Slovenia", 0, 0, 0, "", ""));
            listOfTeamsHistory.add(new EntityTeamHistory("Ireland", 0, 0, 0, "", ""));
            listOfTeamsHistory.add(new EntityTeamHistory("Sweden", 0, 0, 0, "", ""));
            listOfTeamsHistory.add(new EntityTeamHistory("Bulgaria", 0, 0, 0, "", ""));
        }

        Collections.shuffle(listOfTeamsHistory);

        return listOfTeamsHistory;
    }

    /**
     * Builds 32 teams, four for each group letter from A to H. The last two arguments are a
     * confederation code and a coach name. Rows are added group by group, but after the shuffle
     * callers cannot rely on that grouping and must read each entity's group letter to filter.
     */
    public static List<EntityTeam> getAllTeams(){

        if(listOfTeams == null || listOfTeams.size() == 0) {

            listOfTeams = new ArrayList<EntityTeam>();
            // The second argument is the group letter and the third is the confederation code. A
            // group is complete when four rows share the same letter, as they do for each of A
            // through H below.
            listOfTeams.add(new EntityTeam("Brazil", "A", "CONMEBOL","Luiz F. Scolari"));
            listOfTeams.add(new EntityTeam("Croatia", "A", "UEFA","Niko Kovac"));
            listOfTeams.add(new EntityTeam("Mexico", "A", "CONCACAF","Miguel Herrera"));
            listOfTeams.add(new EntityTeam("Cameroon", "A", "CAF","Volker Finke"));
            listOfTeams.add(new EntityTeam("Spain", "B", "UEFA","Vicente del Bosque"));
            listOfTeams.add(new EntityTeam("Holland", "B", "UEFA","Louis van Gaal"));
            listOfTeams.add(new EntityTeam("Chile", "B", "CONMEBOL","Jorge Sampaoli"));
            listOfTeams.add(new EntityTeam("Australia", "B", "AFC","Ange Postecoglou"));
            listOfTeams.add(new EntityTeam("Colombia", "C", "CONMEBOL","Jose Pekerman"));
            listOfTeams.add(new EntityTeam("Greece", "C", "UEFA","Fernando Santos"));
            listOfTeams.add(new EntityTeam("Ivory Coast", "C", "CAF","Sabri Lamouchi"));
            listOfTeams.add(new EntityTeam("Japan","C", "AFC","Alberto Zaccheroni"));
            listOfTeams.add(new EntityTeam("Uruguay", "D", "CONMEBOL","Oscar W. Tabarez"));
            listOfTeams.add(new EntityTeam("Costa Rica","D", "CONCACAF","Jorge L. Pinto"));
            listOfTeams.add(new EntityTeam("England","D", "UEFA","Roy Hodgson"));
            listOfTeams.add(new EntityTeam("Italy","D", "UEFA","Cesare Prandelli"));
            listOfTeams.add(new EntityTeam("Switzerland","E", "UEFA","Ottmar Hitzfeld"));
            listOfTeams.add(new EntityTeam("France","E", "UEFA","Didier Deschamps"));
            listOfTeams.add(new EntityTeam("Ecuador","E", "CONMEBOL","Reinaldo Rueda"));
            listOfTeams.add(new EntityTeam("Honduras","E", "CONCACAF","Luis F. Suarez"));
            listOfTeams.add(new EntityTeam("Argentina","F", "CONMEBOL","Alejandro Sabella"));
            listOfTeams.add(new EntityTeam("Bosnia & Herzegovina","F", "UEFA","Safet Susic"));
            listOfTeams.add(new EntityTeam("Iran","F", "AFC","Carlos Queiroz"));
            listOfTeams.add(new EntityTeam("Nigeria", "F","CAF","Stephen Keshi"));
            listOfTeams.add(new EntityTeam("Germany","G", "UEFA","Joachim Low"));
            listOfTeams.add(new EntityTeam("Portugal","G", "UEFA","Paulo Bento"));
            listOfTeams.add(new EntityTeam("Ghana", "G", "CAF","James K. Appiah"));
            listOfTeams.add(new EntityTeam("USA", "G","CONCACAF","Jurgen Klinsmann"));
            listOfTeams.add(new EntityTeam("Belgium", "H","UEFA","Marc Wilmots"));
            listOfTeams.add(new EntityTeam("Algeria","H", "CAF","Vahid Halilhodzic"));
            listOfTeams.add(new EntityTeam("Russia","H", "UEFA","Fabio Capello"));
            listOfTeams.add(new EntityTeam("South Korea", "H", "AFC","Hong Myung-bo"));
        }

        Collections.shuffle(listOfTeams);

        return listOfTeams;
    }

    /**
     * Builds 18 rows of year, player name, country and a final int. In all five player lists, rows
     * that share a year value carry the same final int. That int therefore cannot rank players
     * within one tournament year, and sorting by it groups rows by year.
     */
    public static List<EntityTopScorer> getAllListOfTopScorers(){

        if(listOfTopScorers == null || listOfTopScorers.size() == 0) {
            listOfTopScorers = new ArrayList<EntityTopScorer>();

            listOfTopScorers.add(new EntityTopScorer(1930, "Guillermo Stabile", "Argentina", 8));
            listOfTopScorers.add(new EntityTopScorer(1938, "Leonidas da Silva", "Brazil", 8));
            listOfTopScorers.add(new EntityTopScorer(1950, "Marques Ademir", "Brazil", 7));
            listOfTopScorers.add(new EntityTopScorer(1954, "Sandor Kocsis", "Hungary", 11));
            listOfTopScorers.add(new EntityTopScorer(1958, "Just Fontaine", "France", 13));
            listOfTopScorers.add(new EntityTopScorer(1962, "Drazen Jerkovic", "Yugoslavia", 5));
            listOfTopScorers.add(new EntityTopScorer(1966, "Ferreira Eusebio", "Portugal", 9));
            listOfTopScorers.add(new EntityTopScorer(1970, "Gerd Muller", "West Germany", 10));
            listOfTopScorers.add(new EntityTopScorer(1974, "Grzegorz Lato", "Poland", 9));
            listOfTopScorers.add(new EntityTopScorer(1978, "Mario Kempes", "Argentina", 6));
            listOfTopScorers.add(new EntityTopScorer(1982, "Paolo Rossi", "Italy", 6));
            listOfTopScorers.add(new EntityTopScorer(1986, "Gary Lineker", "England", 6));
            listOfTopScorers.add(new EntityTopScorer(1990, "Salvatore Schillaci", "Italy", 6));
            listOfTopScorers.add(new EntityTopScorer(1994, "Hristo Stoitchkov", "Bulgaria", 6));
            listOfTopScorers.add(new EntityTopScorer(1998, "Davor Suker", "Croatia", 6));
            listOfTopScorers.add(new EntityTopScorer(2002, "Ronaldo", "Brazil", 8));
            listOfTopScorers.add(new EntityTopScorer(2006, "Miroslav Klose", "Germany", 5));
            listOfTopScorers.add(new EntityTopScorer(2010, "Thomas Müller", "Germany", 5));
        }

        Collections.shuffle(listOfTopScorers);

        return listOfTopScorers;
    }

    /**
     * Builds 19 rows, one for each year value, in the same shape as the top-scorer list. The same
     * player can occur here and in another player list, so the combined list from
     * getAllEntityPlayers can hold two objects for one name.
     */
    public static List<EntityTopScorer> getAllListOfBestPlayers(){

        if(listOfBestPlayers == null || listOfBestPlayers.size() == 0) {
            listOfBestPlayers = new ArrayList<EntityTopScorer>();

            listOfBestPlayers.add(new EntityTopScorer(1930, "José Nasazzi", "Uruguay", 8));
            listOfBestPlayers.add(new EntityTopScorer(1934, "Giuseppe Meazza", "Italy", 4));
            listOfBestPlayers.add(new EntityTopScorer(1938, "Leonidas da Silva", "Brazil", 8));
            listOfBestPlayers.add(new EntityTopScorer(1950, "Zizinho", "Brazil", 7));
            listOfBestPlayers.add(new EntityTopScorer(1954, "Ferenc Puskás", "Hungary", 11));
            listOfBestPlayers.add(new EntityTopScorer(1958, "Didi", "Brasil", 13));
            listOfBestPlayers.add(new EntityTopScorer(1962, "Garrincha", "Brasil", 5));
            listOfBestPlayers.add(new EntityTopScorer(1966, "Bobby Charlton", "England", 9));
            listOfBestPlayers.add(new EntityTopScorer(1970, "Pele", "Brasil", 10));
            listOfBestPlayers.add(new EntityTopScorer(1974, "Johan Cruijff", "Nederland", 9));
            listOfBestPlayers.add(new EntityTopScorer(1978, "Mario Kempes", "Argentina", 6));
            listOfBestPlayers.add(new EntityTopScorer(1982, "Paolo Rossi", "Italy", 6));
            listOfBestPlayers.add(new EntityTopScorer(1986, "Diego Maradona", "Argentina", 6));
            listOfBestPlayers.add(new EntityTopScorer(1990, "Salvatore Schillaci", "Italy", 6));
            listOfBestPlayers.add(new EntityTopScorer(1994, "Romário", "Brasil", 6));
            listOfBestPlayers.add(new EntityTopScorer(1998, "Ronaldo", "Brasil", 6));
            listOfBestPlayers.add(new EntityTopScorer(2002, "Oliver Kahn", "Germany", 8));
            listOfBestPlayers.add(new EntityTopScorer(2006, "Zinedine Zidane", "France", 5));
            listOfBestPlayers.add(new EntityTopScorer(2010, "Diego Forlán", "Uruguay", 5));
        }

        // The shuffle decides the order of the first block in getAllEntityPlayers, because that
        // method requests this list before the others.
        Collections.shuffle(listOfBestPlayers);

        return listOfBestPlayers;
    }

    /**
     * Builds 19 rows with one row for each year value, matching the best-player list year for
     * year. This list feeds the third block of getAllEntityPlayers.
     */
    public static List<EntityTopScorer> getAllListOfSecondBestPlayers(){

        if(listOfSecondBestPlayers == null || listOfSecondBestPlayers.size() == 0) {

            listOfSecondBestPlayers = new ArrayList<EntityTopScorer>();

            listOfSecondBestPlayers.add(new EntityTopScorer(1930, "Guillermo Stábile", "Argentina", 8));
            listOfSecondBestPlayers.add(new EntityTopScorer(1934, "Matthias Sindelar", "Austria", 4));
            listOfSecondBestPlayers.add(new EntityTopScorer(1938, "Silvio Piola", "Italy", 8));
            listOfSecondBestPlayers.add(new EntityTopScorer(1950, "Juan Schiaffino", "Uruguay", 7));
            listOfSecondBestPlayers.add(new EntityTopScorer(1954, "Sándor Kocsis", "Hungary", 11));
            listOfSecondBestPlayers.add(new EntityTopScorer(1958, "Pelé", "Brasil", 13));
            listOfSecondBestPlayers.add(new EntityTopScorer(1962, "Josef Masopust", "Czechoslovakia", 5));
            listOfSecondBestPlayers.add(new EntityTopScorer(1966, "Bobby Moore", "England", 9));
            listOfSecondBestPlayers.add(new EntityTopScorer(1970, "Gérson", "Brasil", 10));
            listOfSecondBestPlayers.add(new EntityTopScorer(1974, "Franz Beckenbauer", "West Germany", 9));
            listOfSecondBestPlayers.add(new EntityTopScorer(1978, "Paolo Rossi", "Italy", 6));
            listOfSecondBestPlayers.add(new EntityTopScorer(1982, "Falcão", "Brasil", 6));
            listOfSecondBestPlayers.add(new EntityTopScorer(1986, "Harald Schumacher", "West Germany", 6));
            listOfSecondBestPlayers.add(new EntityTopScorer(1990, "Lothar Matthäus", "Germany", 6));
            listOfSecondBestPlayers.add(new EntityTopScorer(1994, "Roberto Baggio", "Italy", 6));
            listOfSecondBestPlayers.add(new EntityTopScorer(1998, "Davor Šuker", "Croatia", 6));
            listOfSecondBestPlayers.add(new EntityTopScorer(2002, "Ronaldo", "Brasil", 8));
            listOfSecondBestPlayers.add(new EntityTopScorer(2006, "Fabio Cannavaro", "Italy", 5));
            listOfSecondBestPlayers.add(new EntityTopScorer(2010, "Wesley Sneijder", "Netherland", 5));
        }

        // Each call to this getter, including the one made inside getAllEntityPlayers, reorders
        // the cached list in place. Any reference a caller kept from an earlier call changes order
        // as well.
        Collections.shuffle(listOfSecondBestPlayers);

        return listOfSecondBestPlayers;
    }

    /**
     * Builds 19 rows in the same shape and year spread as the other ranked player lists. Its
     * shuffled rows always form the final block of the list built by getAllEntityPlayers.
     */
    public static List<EntityTopScorer> getAllListOfThirdBestPlayers(){

        if(listOfThirdBestPlayers == null || listOfThirdBestPlayers.size() == 0) {

            listOfThirdBestPlayers = new ArrayList<EntityTopScorer>();

            listOfThirdBestPlayers.add(new EntityTopScorer(1930, "José Leandro Andrade", "Uruguay", 8));
            listOfThirdBestPlayers.add(new EntityTopScorer(1934, "Oldřich Nejedlý", "Czechoslovakia", 4));
            listOfThirdBestPlayers.add(new EntityTopScorer(1938, "György Sárosi", "Hungary", 8));
            listOfThirdBestPlayers.add(new EntityTopScorer(1950, "Ademir", "Brasil", 7));
            listOfThirdBestPlayers.add(new EntityTopScorer(1954, "Fritz Walter", "West Germany", 11));
            listOfThirdBestPlayers.add(new EntityTopScorer(1958, "Just Fontaine", "France", 13));
            listOfThirdBestPlayers.add(new EntityTopScorer(1962, "Leonel Sánchez", "Chile", 5));
            listOfThirdBestPlayers.add(new EntityTopScorer(1966, "Eusébio", "Portugal", 9));
            listOfThirdBestPlayers.add(new EntityTopScorer(1970, "Gerd Muller", "West Germany", 10));
            listOfThirdBestPlayers.add(new EntityTopScorer(1974, "Kazimierz Deyna", "Poland", 9));
            listOfThirdBestPlayers.add(new EntityTopScorer(1978, "Dirceu", "Brasil", 6));
            listOfThirdBestPlayers.add(new EntityTopScorer(1982, "Karl Rummenigge", "West Germany", 6));
            listOfThirdBestPlayers.add(new EntityTopScorer(1986, "Preben E. Larsen", "Denmark", 6));
            listOfThirdBestPlayers.add(new EntityTopScorer(1990, "Diego Maradona", "Argentina", 6));
            listOfThirdBestPlayers.add(new EntityTopScorer(1994, "Hristo Stoichkov", "Bulgaria", 6));
            listOfThirdBestPlayers.add(new EntityTopScorer(1998, "Lilian Thuram", "France", 6));
            listOfThirdBestPlayers.add(new EntityTopScorer(2002, "Hong Myung-Bo", "S. Korea", 8));
            listOfThirdBestPlayers.add(new EntityTopScorer(2006, "Andrea Pirlo", "Italy", 5));
            listOfThirdBestPlayers.add(new EntityTopScorer(2010, "David Villa", "Spain", 5));
        }

        Collections.shuffle(listOfThirdBestPlayers);

        return listOfThirdBestPlayers;
    }

    /**
     * Builds 19 goalkeeper rows in the same four-argument shape as the player lists. This is the
     * one player list getAllEntityPlayers does not merge, so only this getter returns it. It is
     * still cached, shuffled on every call and emptied by clearAll like the other lists.
     */
    public static List<EntityTopScorer> getAllListOfBestGoalKeepers(){

        if(listOfBestGoalkeepers == null || listOfBestGoalkeepers.size() == 0) {

            listOfBestGoalkeepers = new ArrayList<EntityTopScorer>();

            listOfBestGoalkeepers.add(new EntityTopScorer(1930, "Enrique Ballesteros", "Uruguay", 8));
            listOfBestGoalkeepers.add(new EntityTopScorer(1934, "Ricardo Zamora", "Spain", 4));
            listOfBestGoalkeepers.add(new EntityTopScorer(1938, "František Plánička", "Czechoslovakia", 8));
            listOfBestGoalkeepers.add(new EntityTopScorer(1950, "Roque Máspoli", "Uruguay", 7));
            listOfBestGoalkeepers.add(new EntityTopScorer(1954, "Gyula Grosics", "Hungary", 11));
            listOfBestGoalkeepers.add(new EntityTopScorer(1958, "Harry Gregg", "Northern Ireland", 13));
            listOfBestGoalkeepers.add(new EntityTopScorer(1962, "Viliam Schrojf", "Czechoslovakia", 5));
            listOfBestGoalkeepers.add(new EntityTopScorer(1966, "Gordon Banks", "England", 9));
            listOfBestGoalkeepers.add(new EntityTopScorer(1970, "Ladislao Mazurkiewicz", "Uruguay", 10));
            listOfBestGoalkeepers.add(new EntityTopScorer(1974, "Sepp Maier", "West Germany", 9));
            listOfBestGoalkeepers.add(new EntityTopScorer(1978, "Ubaldo Fillol", "Argentina", 6));
            listOfBestGoalkeepers.add(new EntityTopScorer(1982, "Dino Zoff", "Italy", 6));
            listOfBestGoalkeepers.add(new EntityTopScorer(1986, "Jean-Marie Pfaff", "Belgium", 6));
            listOfBestGoalkeepers.add(new EntityTopScorer(1990, "Sergio Goycochea", "Argentina", 6));
            listOfBestGoalkeepers.add(new EntityTopScorer(1994, "Michel Preud'homme", "Belgium", 6));
            listOfBestGoalkeepers.add(new EntityTopScorer(1998, "Fabien Barthez", "France", 6));
            listOfBestGoalkeepers.add(new EntityTopScorer(2002, "Oliver Kahn", "Germany", 8));
            listOfBestGoalkeepers.add(new EntityTopScorer(2006, "Gianluigi Buffon", "Italy", 5));
            listOfBestGoalkeepers.add(new EntityTopScorer(2010, "Iker Casillas", "Spain", 5));
        }

        // Like the other getters, this returns the shuffled cache rather than a copy. A caller
        // that edits the list changes what every later caller receives until clearAll or an
        // emptied list forces a rebuild.
        Collections.shuffle(listOfBestGoalkeepers);

        return listOfBestGoalkeepers;
    }
}
