/**
 * Singly linked list of leaf labels keyed by node number. The static head and len make it one
 * shared list for the whole program.
 */
public class LeafList {
	
	static LeafList head;
	static int len;
	
	private int i;
	private String s;
	private LeafList next;
	
	LeafList(){
		i = 0;
		s = "";
		next = null;
	} //T(1)
	
	LeafList(int i, String s){
		this.i = i;
		this.s = s;
		next = null;
	} //T(1)
	
	/* getter */
	
	//T(1)
	int getI(){
		return i;
	}
	//T(1)
	String getS(){
		return s;
	}
	//T(1)
	LeafList getNext(){
		return next;
	}
	
	/* setter */
	
	//T(1)
	void setI(int i){
		this.i = i;
	}
	//T(1)
	void setS(String s){
		this.s = s;
	}
	//T(1)
	void setNext(LeafList next){
		this.next = next;
	}
	
	/* other methods */
	
	//T(1)
	static void init(){
		head = null;
		len = 0;
	}
	
	//T(1)
	static void insert(LeafList leaf){
		// Prepends in O(1), so the list runs newest first and a later entry with the same key
		// shadows an earlier one in search.
		LeafList oldHead = head;
		head = leaf;
		leaf.next = oldHead;
		len++;
	}
	
	//T(n)
	static String search(int i){
		// Returns null when no entry has key i, including on an empty list.
		LeafList temp = head;
		while(temp != null){
			if(temp.getI() == i){
				return temp.getS();
			}
			temp = temp.getNext();
		}
		return null;
	}
	
	//T(n)
	static int maxLength(){
		// Stays 0 for an empty list.
		LeafList p = head;
		int max = 0;
		
		while(p != null){
			if(p.getS().length() > max){
				max = p.getS().length();
			}
			p = p.getNext();
		}
		return max;
	}
	
	// print from p to the end
	//T(n)
	static void print(LeafList p){
		if(p == null){
			return;
		}
		else{
			System.out.println("(i:" + p.getI() + "\t,s:" + p.getS() + ")");
			print(p.getNext());
		}
	}
	
	// print 
	//T(n)
	static void printAll(){
		print(head);
	}
}
