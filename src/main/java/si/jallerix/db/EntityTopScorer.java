/*
 * Value holder for a scorer's name, country, year and goals, with year and goals narrowed from int
 * to short.
 */
package si.jallerix.db;

public class EntityTopScorer {

	public String name;
	public short year;
	public short goals;
	public String country;

	public EntityTopScorer(int _year, String _name, String _country, int _gols) {

		name = _name;
		year = (short) _year;
		goals = (short) _gols;

		country = _country;
	}
}
