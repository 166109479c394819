/*
 * Value holder for one record of seven public fields: a year, the winner, loser and score, the
 * stadium, and the location's city and country, all set by the constructor.
 */
package si.jallerix.db;

public class EntityFinals {

	public short year;
	public String winner, score, looser, stadium, location_city,
			location_country;

	public EntityFinals(short _year, String _winner, String _score,
			String _looser, String _stadium, String _location_city,
			String _location_country) {
		year = _year;
		winner = _winner;
		score = _score;
		looser = _looser;
		stadium = _stadium;
		location_city = _location_city;
		location_country = _location_country;
	}
}
