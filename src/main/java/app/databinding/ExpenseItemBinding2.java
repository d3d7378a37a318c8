/*
 * Copies a summary presenter's observable title, value, total, label, icon and visibility fields
 * into one item row, and turns a tap on the row into a publishMetadata call. Each change source
 * owns one bit of mDirtyFlags: bits 1 to 64 are the observables registered under ids 0 to 6, 128
 * is the summary variable, and 256 is a full rebind. The per-field onChange methods and setSummary
 * only set bits and ask for a rebind. executeBindings later takes and clears the bits in one
 * locked step, then reads and writes only the parts those bits cover.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.archive.ArchiveItemViewModel;
import app.summary.ExpenseManagerArchivePresenter;
import bindingadapters.BindingAdapters;
import listeners.ClickListener;

import com.torrinex.blue.expense.R;

/**
 * Each bit mask in executeBindings combines one field bit with 128 and 256, so a new summary or a
 * full rebind refreshes every view.
 */
public class ExpenseItemBinding2 extends SummaryBinding implements ClickListener.ClickCallback {

   public final LinearLayout container;
   public final AppCompatImageView iconImage;
   public final TextView titleText;
   public final View.OnClickListener clickListener;
   /**
    * Pending-change bits. The constructor's -1 is replaced by 256 when it calls invalidateAll.
    */
   public long mDirtyFlags;


   /**
    * Replaces any pending bits with 256 only. That bit is in every mask below, so the next pass
    * re-reads all seven observables and also attaches the click listener.
    */
   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 256L;
      }

      this.requestRebind();
   }

   /**
    * Reports only this binding's own bits; there is no included binding to consult.
    */
   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   /**
    * Reads and clears the flags under the lock, so a change reported while the views are being
    * written sets a fresh bit and leads to another pass instead of being lost.
    */
   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // The presenter is read once into a local, so one pass works on a single object even if
      // setSummary runs at the same time.
      ExpenseManagerArchivePresenter summary = this.mSummary;
      int valueVisibility;
      Drawable icon;
      String total;
      String label;
      String title;
      String value;
      int labelVisibility;
      // 511 is the union of all nine bits. When none is set, every local keeps its empty default
      // and none of the view writes below fire.
      if((dirtyFlags & 511L) != 0L) {
         // 385 is 256 + 128 + 1: title bit, summary bit or full rebind. For example, a title-only
         // change leaves flags at 1, and 1 & 385 is nonzero while every other mask gives 0, so
         // only titleText is touched.
         if((dirtyFlags & 385L) != 0L) {
            ObservableField titleField;
            if(summary != null) {
               titleField = summary.getTitle();
            } else {
               titleField = null;
            }

            // Registering under id 0 ties later changes of this observable to onChangeTitle
            // through onFieldChange. A null field drops whatever was registered at that id before,
            // so an old presenter stops driving the row.
            this.updateRegistration(0, titleField);
            if(titleField != null) {
               title = (String)titleField.get();
            } else {
               title = null;
            }
         } else {
            title = null;
         }

         if((dirtyFlags & 386L) != 0L) {
            ObservableField valueField;
            if(summary != null) {
               valueField = summary.getValue();
            } else {
               valueField = null;
            }

            this.updateRegistration(1, valueField);
            if(valueField != null) {
               value = (String)valueField.get();
            } else {
               value = null;
            }
         } else {
            value = null;
         }

         if((dirtyFlags & 388L) != 0L) {
            ObservableInt valueVisibilityField;
            if(summary != null) {
               valueVisibilityField = summary.getValueVisibility();
            } else {
               valueVisibilityField = null;
            }

            this.updateRegistration(2, valueVisibilityField);
            if(valueVisibilityField != null) {
               valueVisibility = valueVisibilityField.get();
            } else {
               // A missing presenter or observable falls back to visibility 0, which is
               // View.VISIBLE.
               valueVisibility = 0;
            }
         } else {
            valueVisibility = 0;
         }

         if((dirtyFlags & 392L) != 0L) {
            ObservableField iconField;
            if(summary != null) {
               iconField = summary.getIcon();
            } else {
               iconField = null;
            }

            this.updateRegistration(3, iconField);
            if(iconField != null) {
               icon = (Drawable)iconField.get();
            } else {
               icon = null;
            }
         } else {
            icon = null;
         }

         if((dirtyFlags & 400L) != 0L) {
            ObservableInt labelVisibilityField;
            if(summary != null) {
               labelVisibilityField = summary.getLabelVisibility();
            } else {
               labelVisibilityField = null;
            }

            this.updateRegistration(4, labelVisibilityField);
            if(labelVisibilityField != null) {
               labelVisibility = labelVisibilityField.get();
            } else {
               labelVisibility = 0;
            }
         } else {
            labelVisibility = 0;
         }

         if((dirtyFlags & 416L) != 0L) {
            ObservableField totalField;
            if(summary != null) {
               totalField = summary.getTotal();
            } else {
               totalField = null;
            }

            this.updateRegistration(5, totalField);
            if(totalField != null) {
               total = (String)totalField.get();
            } else {
               total = null;
            }
         } else {
            total = null;
         }

         if((dirtyFlags & 448L) != 0L) {
            ObservableField labelField;
            if(summary != null) {
               labelField = summary.getLabel();
            } else {
               labelField = null;
            }

            this.updateRegistration(6, labelField);
            if(labelField != null) {
               label = (String)labelField.get();
            } else {
               label = null;
            }
         } else {
            label = null;
         }
      } else {
         label = null;
         value = null;
         labelVisibility = 0;
         valueVisibility = 0;
         total = null;
         title = null;
         icon = null;
      }

      if((dirtyFlags & 448L) != 0L) {
         BindingAdapters.setTextOrGone(this.labelView, label);
      }

      // setVisibility runs after setTextOrGone, so when both bits are dirty the observable's
      // visibility overwrites whatever visibility the text call left on labelView.
      if((dirtyFlags & 400L) != 0L) {
         this.labelView.setVisibility(labelVisibility);
      }

      if((dirtyFlags & 386L) != 0L) {
         BindingAdapters.setTextOrGone(this.valueView, value);
      }

      if((dirtyFlags & 388L) != 0L) {
         // As for the label, the value's visibility observable has the last word over
         // setTextOrGone.
         this.valueView.setVisibility(valueVisibility);
      }

      if((dirtyFlags & 416L) != 0L) {
         BindingAdapters.setTextOrGone(this.totalView, total);
      }

      // the click listener is only attached on a full rebind
      if((dirtyFlags & 256L) != 0L) {
         this.container.setOnClickListener(this.clickListener);
      }

      if((dirtyFlags & 392L) != 0L) {
         // A null icon clears the image rather than leaving the previous row's drawable.
         this.iconImage.setImageDrawable(icon);
      }

      if((dirtyFlags & 385L) != 0L) {
         BindingAdapters.setTextOrGone(this.titleText, title);
      }

   }

   /**
    * Maps the local id passed to updateRegistration to the handler that owns the matching flag
    * bit. Ids outside 0 to 6 report no change.
    */
   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onChangeTitle((ObservableField)object, fieldId);
      case 1:
         return this.onChangeValue((ObservableField)object, fieldId);
      case 2:
         return this.onChangeValueVisibility((ObservableInt)object, fieldId);
      case 3:
         return this.onChangeIcon((ObservableField)object, fieldId);
      case 4:
         return this.onChangeLabelVisibility((ObservableInt)object, fieldId);
      case 5:
         return this.onChangeTotal((ObservableField)object, fieldId);
      case 6:
         return this.onChangeLabel((ObservableField)object, fieldId);
      default:
         return false;
      }
   }

   /**
    * Only variable id 4 is accepted. Any other id returns false, so the caller knows this binding
    * ignored it.
    */
   @Override
   public boolean setVariable(int variableId, Object value) {
      boolean handled;
      if(4 == variableId) {
         this.setSummary((ExpenseManagerArchivePresenter)value);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   /**
    * The id from ClickListener is ignored because only one listener exists. The presenter is used
    * through its ArchiveItemViewModel type, and a tap with no presenter set does nothing.
    */
   @Override
   public final void onClick(int id, View view) {
      ArchiveItemViewModel item = this.mSummary;
      if(item != null) {
         item.publishMetadata();
      }

   }

   /**
    * Sets bit 128, which is in every field mask, so all seven observables are re-read and
    * re-registered against the new presenter on the next pass.
    */
   @Override
   public void setSummary(ExpenseManagerArchivePresenter summary) {
      this.mSummary = summary;
      synchronized(this) {
         this.mDirtyFlags |= 128L;
      }

      this.notifyPropertyChanged(4);
      this.requestRebind();
   }

   /**
    * Field id 0 is the catch-all change id. Any other id is not treated as a change and leaves the
    * flags untouched. The six handlers below follow the same rule, each with its own bit.
    */
   private boolean onChangeTitle(ObservableField observable, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeValue(ObservableField observable, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeValueVisibility(ObservableInt observable, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeIcon(ObservableField observable, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeLabelVisibility(ObservableInt observable, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 16L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeTotal(ObservableField observable, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 32L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeLabel(ObservableField observable, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 64L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * mapBindings collects the six views of the layout into an array indexed 0 to 5, which the
    * private constructor unpacks.
    */
   public ExpenseItemBinding2(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
   }

   private ExpenseItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Indices 4, 3 and 2 become the label, value and total views held by the superclass. The 7
      // is the number of local observable ids, 0 to 6.
      super(bindingComponent, root, 7, (TextView)bindings[4], (TextView)bindings[3], (TextView)bindings[2]);
      this.mDirtyFlags = -1L;
      this.labelView.setTag(null);
      this.valueView.setTag(null);
      this.totalView.setTag(null);
      LinearLayout element1 = (LinearLayout)bindings[0];
      this.container = element1;
      this.container.setTag(null);
      AppCompatImageView element = (AppCompatImageView)bindings[1];
      this.iconImage = element;
      this.iconImage.setTag(null);
      TextView element2 = (TextView)bindings[5];
      this.titleText = element2;
      this.titleText.setTag(null);
      // Tagging the root with this binding lets the binding be found again from the view.
      root.setTag(R.id.dataBinding, this);
      // The single listener carries id 1, which onClick does not check.
      this.clickListener = new ClickListener(this, 1);
      // Runs last so the first pass sees every view field already assigned.
      this.invalidateAll();
   }
}
