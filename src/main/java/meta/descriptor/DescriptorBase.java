/*
 * Answers callable-member queries from two views that subclasses supply: getDescriptorImpl for the
 * modifier flags, and getDescriptorData for visibility and resolution state. The external and
 * inline flags come from casting the descriptor to MemberDescriptorImpl, so a subclass must return
 * that type or those getters throw ClassCastException. getSource always returns null.
 */
package meta.descriptor;

import descriptors.MemberDescriptorImpl;
import model.MemberDescriptor;

public abstract class DescriptorBase extends CallableBase implements app.deeplink3.FunctionRefHolder, reflection.CallableMember {
   @Override
   public final Visibility getVisibility() {
      return this.getDescriptorData().visibility;
   }

   @Override
   public final channels.ChannelConfig getSource() {
      return null;
   }

   @Override
   public final boolean isExternal() {
      return ((MemberDescriptorImpl)this.getDescriptorImpl()).external;
   }

   @Override
   public final boolean isInfix() {
      // getClass() acts only as a null check: a null descriptor throws NullPointerException before
      // false is returned, as in isOperator and isSuspend.
      this.getDescriptorImpl().getClass();
      return false;
   }

   @Override
   public final boolean isInline() {
      return ((MemberDescriptorImpl)this.getDescriptorImpl()).inline;
   }

   @Override
   public final boolean isOperator() {
      this.getDescriptorImpl().getClass();
      return false;
   }

   @Override
   public final boolean isSuspend() {
      this.getDescriptorImpl().getClass();
      return false;
   }

   @Override
   public final boolean isUnresolved() {
      return this.getDescriptorData().isUnresolved();
   }

   public abstract MemberDescriptor getDescriptorImpl();

   public abstract Coercion getDescriptorData();
}
