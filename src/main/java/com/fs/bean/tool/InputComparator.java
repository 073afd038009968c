/*
 * Comparator for Map rows that orders them by the integer in seqno, or in id when seqno is absent;
 * main sorts four sample rows with it and prints them.
 */
package com.fs.bean.tool;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

public class InputComparator implements Serializable, Comparator {
	
	public int compare(Object object1, Object object2) {
		int result = 0;

		// A null on either side makes the pair compare as equal.
		if (object1 == null || object2 == null) return result;

		Map map1 = (Map)object1;
		Map map2 = (Map)object2;

		String id1 = (String)map1.get("id");
		String id2 = (String)map2.get("id");
		String seqno1 = (String)map1.get("seqno");
		String seqno2 = (String)map2.get("seqno");

		int seq1 = parseSequence(seqno1,id1);

		int seq2 = parseSequence(seqno2,id2);

		// Comparing instead of subtracting cannot overflow int; e.g. seq 30 against 10 returns 1.
		if (seq1>seq2)
			return 1;
		if (seq1 == seq2)
			return result;
		return -1;
	}
	public static void main(String[] args) {
		try {
			Vector vec = new Vector();
			// 10
			Hashtable ht = new Hashtable();
			ht.put("seqno","10");
			ht.put("id","10");
			ht.put("name","name1");
			vec.addElement(ht);
			// 30
			ht = new Hashtable();
			ht.put("seqno","30");
			ht.put("id","30");
			ht.put("name","name2");
			vec.addElement(ht);
			// 40
			ht = new Hashtable();
			ht.put("seqno","40");
			ht.put("id","40");
			ht.put("name","name3");
			vec.addElement(ht);
			// 50
			ht = new Hashtable();
			ht.put("seqno","50");
			ht.put("id","5");
			ht.put("name","name4");
			vec.addElement(ht);
			// The last row sorts by its seqno 50, not its id 5, so the output order is 10, 30, 40,
			// 50.
			Collections.sort(vec, new InputComparator());
			int isz = vec.size();
			for (int i=0;i<isz;i++)
				System.out.println(vec.elementAt(i));
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	/**
	 * seqno wins whenever it is present, even if unparsable: seqno x with id 7 gives 0, not 7. id
	 * is tried only when seqno is null, and anything unparsable yields 0.
	 */
	public int parseSequence(String seqno, String id) {
		int result = 0;
		if (seqno != null) {
			try {
				result = Integer.parseInt(seqno);
			} catch(Exception ex) {}
		} else if (id != null) {
			try {
				result = Integer.parseInt(id);
			} catch(Exception ex) {}
		}
		return result;
	}
}
