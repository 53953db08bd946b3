/*
 * Final message class whose only member hands a builder to the superclass constructor.
 */
package app.proto.generated;

import com.google.protobuf.A1_2;
import com.google.protobuf.n2_2;
import com.google.protobuf.t1_2;

public final class GeneratedMessageH extends t1_2 implements n2_2 {
  	
  	public GeneratedMessageH(A1_2 builder) {
		super(builder);
	}
	
}
