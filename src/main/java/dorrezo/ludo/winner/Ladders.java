/*
 * Holds twelve static integer lists, filled by the static initializer once, when the class is
 * first loaded.
 */
package dorrezo.ludo.winner;

import java.util.ArrayList;

public class Ladders {
	static ArrayList<Integer> ladder1=new ArrayList<Integer>();
	static ArrayList<Integer> ladder2=new ArrayList<Integer>();
	static ArrayList<Integer> ladder3=new ArrayList<Integer>();
	static ArrayList<Integer> ladder4=new ArrayList<Integer>();
	static ArrayList<Integer> ladder5=new ArrayList<Integer>();
	static ArrayList<Integer> ladder6=new ArrayList<Integer>();
	static ArrayList<Integer> ladder7=new ArrayList<Integer>();
	static ArrayList<Integer> ladder8=new ArrayList<Integer>();
	static ArrayList<Integer> ladder9=new ArrayList<Integer>();
	static ArrayList<Integer> ladder10=new ArrayList<Integer>();
	static ArrayList<Integer> ladder11=new ArrayList<Integer>();
	static ArrayList<Integer> ladder12=new ArrayList<Integer>();
	/**
	 * Each list filled here starts and ends with a nonzero value and has zeros in between, and the
	 * count of zeros differs per list: ladder1 has ten entries, while ladder3 and ladder4 have
	 * five. The lists are static and mutable, so a change made anywhere is seen by every reader.
	 */
	static
	{
		ladder1.add(22);
		ladder1.add(0);
		ladder1.add(0);
		ladder1.add(0);
		ladder1.add(0);
		ladder1.add(0);
		ladder1.add(0);
		ladder1.add(0);
		ladder1.add(0);
		ladder1.add(76);

		ladder2.add(66);
		ladder2.add(0);
		ladder2.add(0);
		ladder2.add(0);
		ladder2.add(0);
		ladder2.add(94);

		ladder3.add(32);
		ladder3.add(0);
		ladder3.add(0);
		ladder3.add(0);
		ladder3.add(53);

		ladder4.add(6);
		ladder4.add(0);
		ladder4.add(0);
		ladder4.add(0);
		ladder4.add(27);

		ladder5.add(51);
		ladder5.add(0);
		ladder5.add(0);
		ladder5.add(0);
		ladder5.add(0);
		ladder5.add(87);
	}
}
