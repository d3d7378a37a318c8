/*
 * Drives the smart-scan bottom slide from two variables: a ScanStateHolder, which supplies an
 * update event and the item for the included status binding, and a DravotixMetadataViewModel,
 * which supplies texts, visibilities, the editable state, the note watcher and the click targets.
 * setVariable and the per-field onChange handlers only set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears the bits under a lock, reads only the sources those
 * bits cover, writes the matching views, and then runs the included contentBinding. Five
 * ClickListener instances, one per tappable view, report back through onClick by their numeric id,
 * which selects the view-model call or action event to issue.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.bottomslide.DocumentDetailsViewModel;
import app.common.MutableUniqueEventLiveData;
import app.common.UniqueEvent;
import app.document.DetailsViewModel.NoteTextWatcher;
import app.update.UpdateEvent;
import bindingadapters.BindingAdapters;
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;
import listeners.ClickListener;
import dravotix.MetadataAction;
import app.slide.ScanRevealAnimator;
import app.slide.ScanStateHolder;

import com.torrinex.blue.expense.R;
import com.torrinex.blue.metadata.content.dravotix.DravotixMetadataViewModel;
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout;
import com.torrinex.blue.ui.custom.bottomslide.content.BottomSlideContentLayout;
import com.torrinex.blue.ui.custom.bottomslide.scroll.BottomSlideScrollView;
import com.torrinex.blue.ui.custom.box.BoxMultiLineEditText;
import com.torrinex.blue.ui.custom.box.BoxTextView;
import com.torrinex.blue.ui.custom.box.smartscan.SmartScanBoxLayout;

/**
 * Binds the smart-scan bottom slide to a ScanStateHolder and a DravotixMetadataViewModel, and routes
 * its own clicks back through handleClick. Each bit of mDirtyFlags marks one changed source. Bits
 * 0 to 9 match the local field ids given to updateRegistration, bit 10 (1024) is slideState, bit
 * 11 (2048) is viewModel, and bit 12 (4096) means rebind everything.
 */
public class ExpenseSmartScanBinding3 extends BottomSlideBinding implements ClickListener.ClickCallback {

   /**
    * Describes which layout is included at which position, so mapBindings can create the nested
    * binding at index 15.
    */
   public static final ViewDataBinding.IncludedLayouts sIncludes;
   /**
    * Maps layout view ids to binding indices 16 to 20. Those views are handed to the superclass
    * without any data bound to them here.
    */
   public static final SparseIntArray sViewsWithIds;
   public final TextView bottomLabel;
   public final ImageButton cameraButton;
   public final BoxTextView bottomAmountBox;
   public final BoxTextView topAmountBox;
   public final RelativeLayout infoLayout;
   public final RelativeLayout sendButtonParent;
   public final TextView statusText;
   public final SmartScanBoxLayout bottomSmartScanBox;
   public final SmartScanBoxLayout topSmartScanBox;
   /**
    * Each listener carries the id that onClick switches on: 1 send, 2 cancel, 3 top box, 4 bottom
    * box, 5 camera.
    */
   public final View.OnClickListener bottomSmartScanClickListener;
   public final View.OnClickListener topTextClickListener;
   public final View.OnClickListener cameraClickListener;
   public final View.OnClickListener topSmartScanClickListener;
   public final View.OnClickListener sendClickListener;
   public long mDirtyFlags;
   /**
    * The watcher currently attached to messageInput, kept so it can be removed before a new one is
    * added.
    */
   private NoteTextWatcher mNoteWatcher;


   /**
    * Also invalidates the included binding, so a full rebind covers both levels. 4096 is in every
    * mask below except the contentBinding bit 32.
    */
   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 4096L;
      }

      this.contentBinding.invalidateAll();
      this.requestRebind();
   }

   /**
    * Pending work in either this binding or the included one counts, so an update to the status
    * layout alone still reports true.
    */
   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }

      return this.contentBinding.hasPendingBindings();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ScanStateHolder slideState = this.slideState;
      DravotixMetadataViewModel viewModel = this.viewModel;
      // 5248 is 4096 + 1024 + 128: full rebind, new slideState, or a changed updateEvent
      // observable. The same value later decides whether the reveal animation is played.
      long flag = dirtyFlags & 5248L;
      UpdateEvent updateEvent;
      if(flag != 0L) {
         ObservableField updateField;
         if(slideState != null) {
            updateField = slideState.updateEvent;
         } else {
            updateField = null;
         }

         // Id 7 links the holder's updateEvent to onChangeUpdateEvent. When the holder is null,
         // passing null drops the earlier registration.
         this.updateRegistration(7, updateField);
         if(updateField != null) {
            updateEvent = (UpdateEvent)updateField.get();
         } else {
            updateEvent = null;
         }
      } else {
         updateEvent = null;
      }

      String bottomLabelText;
      NoteTextWatcher noteWatcher;
      String statusMessage;
      String cancelText;
      boolean slideEnabled;
      int scanContentVisibility;
      int bottomAmountTextRes;
      String topAmountText;
      int slideContentVisibility;
      String note;
      int contentVisibility;
      // 7007 unites the full-rebind, viewModel and field bits 0 to 4, 6, 8 and 9. It leaves out
      // 1024, 128 and 32, because the slideState branch above and the contentBinding call below
      // handle those.
      if((dirtyFlags & 7007L) != 0L) {
         // 6144 is 4096 + 2048. The label, status text and watcher are plain getters, not
         // observables, so they are refreshed only when the view model is replaced or everything
         // is rebound.
         if((dirtyFlags & 6144L) != 0L && viewModel != null) {
            bottomLabelText = viewModel.getBottomLabel();
            // A new inner watcher is created on each pass that reaches this line, bound to the
            // current view model instance.
            noteWatcher = viewModel.new NoteTextWatcher();
            statusMessage = viewModel.getStatusText();
         } else {
            bottomLabelText = null;
            noteWatcher = null;
            statusMessage = null;
         }

         if((dirtyFlags & 6145L) != 0L) {
            ObservableField cancelTextField;
            if(viewModel != null) {
               cancelTextField = viewModel.cancelText;
            } else {
               cancelTextField = null;
            }

            this.updateRegistration(0, cancelTextField);
            if(cancelTextField != null) {
               cancelText = (String)cancelTextField.get();
            } else {
               cancelText = null;
            }
         } else {
            cancelText = null;
         }

         if((dirtyFlags & 6146L) != 0L) {
            ObservableField topAmountField;
            if(viewModel != null) {
               topAmountField = viewModel.topAmountText;
            } else {
               topAmountField = null;
            }

            this.updateRegistration(1, topAmountField);
            if(topAmountField != null) {
               topAmountText = (String)topAmountField.get();
            } else {
               topAmountText = null;
            }
         } else {
            topAmountText = null;
         }

         if((dirtyFlags & 6148L) != 0L) {
            ObservableInt statusVisibilityField;
            if(viewModel != null) {
               statusVisibilityField = viewModel.statusVisibility;
            } else {
               statusVisibilityField = null;
            }

            // The status visibility observable feeds the local named contentVisibility, which is
            // later applied to the included binding's root view.
            this.updateRegistration(2, statusVisibilityField);
            if(statusVisibilityField != null) {
               contentVisibility = statusVisibilityField.get();
            } else {
               contentVisibility = 0;
            }
         } else {
            contentVisibility = 0;
         }

         if((dirtyFlags & 6152L) != 0L) {
            ObservableField noteField;
            if(viewModel != null) {
               noteField = viewModel.noteText;
            } else {
               noteField = null;
            }

            this.updateRegistration(3, noteField);
            if(noteField != null) {
               note = (String)noteField.get();
            } else {
               note = null;
            }
         } else {
            note = null;
         }

         if((dirtyFlags & 6160L) != 0L) {
            ObservableInt bottomAmountField;
            if(viewModel != null) {
               bottomAmountField = viewModel.bottomAmountTextRes;
            } else {
               bottomAmountField = null;
            }

            this.updateRegistration(4, bottomAmountField);
            if(bottomAmountField != null) {
               bottomAmountTextRes = bottomAmountField.get();
            } else {
               bottomAmountTextRes = 0;
            }
         } else {
            bottomAmountTextRes = 0;
         }

         // The info visibility observable ends up on infoLayout through the local named
         // scanContentVisibility.
         if((dirtyFlags & 6208L) != 0L) {
            ObservableInt infoVisibilityField;
            if(viewModel != null) {
               infoVisibilityField = viewModel.infoVisibility;
            } else {
               infoVisibilityField = null;
            }

            this.updateRegistration(6, infoVisibilityField);
            if(infoVisibilityField != null) {
               scanContentVisibility = infoVisibilityField.get();
            } else {
               scanContentVisibility = 0;
            }
         } else {
            scanContentVisibility = 0;
         }

         // The view model's contentVisibility observable drives both the scroll view and the send
         // button parent.
         if((dirtyFlags & 6400L) != 0L) {
            ObservableInt slideVisibilityField;
            if(viewModel != null) {
               slideVisibilityField = viewModel.contentVisibility;
            } else {
               slideVisibilityField = null;
            }

            this.updateRegistration(8, slideVisibilityField);
            if(slideVisibilityField != null) {
               slideContentVisibility = slideVisibilityField.get();
            } else {
               slideContentVisibility = 0;
            }
         } else {
            slideContentVisibility = 0;
         }

         // One editable flag enables or disables the note input and both smart-scan boxes
         // together. A missing view model gives false and disables them.
         if((dirtyFlags & 6656L) != 0L) {
            ObservableBoolean editableField;
            if(viewModel != null) {
               editableField = viewModel.editable;
            } else {
               editableField = null;
            }

            this.updateRegistration(9, editableField);
            if(editableField != null) {
               slideEnabled = editableField.get();
            } else {
               slideEnabled = false;
            }
         } else {
            slideEnabled = false;
         }
      } else {
         contentVisibility = 0;
         note = null;
         topAmountText = null;
         slideEnabled = false;
         slideContentVisibility = 0;
         bottomLabelText = null;
         noteWatcher = null;
         statusMessage = null;
         cancelText = null;
         bottomAmountTextRes = 0;
         scanContentVisibility = 0;
      }

      // Each write block tests the same mask as the read block above it, so a view is only written
      // when its value was actually re-read.
      if((dirtyFlags & 6400L) != 0L) {
         this.scrollView.setVisibility(slideContentVisibility);
         this.sendButtonParent.setVisibility(slideContentVisibility);
      }

      if((dirtyFlags & 6152L) != 0L) {
         BindingAdapters.setTextOrGone(this.messageInput, note);
      }

      // The old watcher is removed before the new one is added, so edits reach only the current
      // view model. On the first pass mNoteWatcher is still null.
      if((dirtyFlags & 6144L) != 0L) {
         this.messageInput.removeTextChangedListener(this.mNoteWatcher);
         this.mNoteWatcher = noteWatcher;
         this.messageInput.addTextChangedListener(noteWatcher);
         BindingAdapters.setTextOrGone(this.statusText, statusMessage);
         BindingAdapters.setTextOrGone(this.bottomLabel, bottomLabelText);
      }

      if((dirtyFlags & 6656L) != 0L) {
         this.messageInput.setEnabled(slideEnabled);
         this.topSmartScanBox.setEnabled(slideEnabled);
         this.bottomSmartScanBox.setEnabled(slideEnabled);
      }

      // click listeners are only attached on a full rebind
      if((dirtyFlags & 4096L) != 0L) {
         this.confirmButton.setOnClickListener(this.sendClickListener);
         this.cancelButton.setOnClickListener(this.topTextClickListener);
         this.topSmartScanBox.setOnClickListener(this.topSmartScanClickListener);
         this.bottomSmartScanBox.setOnClickListener(this.bottomSmartScanClickListener);
         this.cameraButton.setOnClickListener(this.cameraClickListener);
      }

      if((dirtyFlags & 6145L) != 0L) {
         BindingAdapters.setTextOrGone(this.cancelButton, cancelText);
      }

      if((dirtyFlags & 6146L) != 0L) {
         BindingAdapters.setTextOrGone(this.topAmountBox, topAmountText);
      }

      if((dirtyFlags & 6160L) != 0L) {
         // The amount box is given an int, which TextView-style setText reads as a string resource
         // id. It falls back to 0 when the view model or its observable is missing.
         this.bottomAmountBox.setText(bottomAmountTextRes);
      }

      // The animation runs even when updateEvent is null, for example on a full rebind with no
      // slideState, so the null case is left to playRevealAnimation.
      if(flag != 0L) {
         ScanRevealAnimator.playRevealAnimation(this.cameraButton, updateEvent);
      }

      if((dirtyFlags & 6208L) != 0L) {
         this.infoLayout.setVisibility(scanContentVisibility);
      }

      // The status visibility is applied to the root of the included layout, not to a view owned
      // here.
      if((dirtyFlags & 6148L) != 0L) {
         this.contentBinding.getRoot().setVisibility(contentVisibility);
      }

      // 5120 is 4096 + 1024, so the included binding gets the ScanStateHolder again only when it
      // was replaced or on a full rebind.
      if((dirtyFlags & 5120L) != 0L) {
         this.contentBinding.setItem(slideState);
      }

      // Runs the included binding's pending work in the same pass, after its item and root
      // visibility have been set above.
      executeBindingsOn(this.contentBinding);
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The ids match the updateRegistration calls. Id 5 is the included ProgressTextBaseBinding.
      switch(localFieldId) {
      case 0:
         return this.onChangeCancelText((ObservableField)object, fieldId);
      case 1:
         return this.onChangeTopAmountText((ObservableField)object, fieldId);
      case 2:
         return this.onChangeStatusVisibility((ObservableInt)object, fieldId);
      case 3:
         return this.onChangeNoteText((ObservableField)object, fieldId);
      case 4:
         return this.onChangeBottomAmountTextRes((ObservableInt)object, fieldId);
      case 5:
         return this.onChangeContentBinding((ProgressTextBaseBinding)object, fieldId);
      case 6:
         return this.onChangeInfoVisibility((ObservableInt)object, fieldId);
      case 7:
         return this.onChangeUpdateEvent((ObservableField)object, fieldId);
      case 8:
         return this.onChangeContentVisibility((ObservableInt)object, fieldId);
      case 9:
         return this.onChangeEditable((ObservableBoolean)object, fieldId);
      default:
         return false;
      }
   }

   /**
    * Id 3 stores the slide state and id 4 the view model, each with its own bit. Any other id
    * returns false without touching the flags.
    */
   @Override
   public boolean setVariable(int variableId, Object value) {
      if(3 == variableId) {
         this.slideState = (ScanStateHolder)value;
         synchronized(this) {
            this.mDirtyFlags |= 1024L;
         }

         this.notifyPropertyChanged(3);
         this.requestRebind();
      } else {
         if(4 != variableId) {
            return false;
         }

         this.viewModel = (DravotixMetadataViewModel)value;
         synchronized(this) {
            this.mDirtyFlags |= 2048L;
         }

         this.notifyPropertyChanged(4);
         this.requestRebind();
      }

      return true;
   }

   /**
    * Forwards the owner to the included binding so that any lifecycle-aware sources inside it
    * follow the same owner.
    */
   @Override
   public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.contentBinding.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final void onClick(int id, View view) {
      DocumentDetailsViewModel detailsViewModel;
      DravotixMetadataViewModel metadataViewModel;
      switch(id) {
      case 1:
         // The field holds a DravotixMetadataViewModel and is used here through its
         // DocumentDetailsViewModel type.
         detailsViewModel = this.viewModel;
         if(detailsViewModel != null) {
            detailsViewModel.onSendClick();
         }
         break;
      case 2:
         detailsViewModel = this.viewModel;
         if(detailsViewModel != null) {
            detailsViewModel.onCancelClick();
         }
         break;
      // The top and bottom box clicks post an event on the view model's actions LiveData instead
      // of calling a method on it. The cast requires that LiveData to be a
      // MutableUniqueEventLiveData, or a ClassCastException is thrown.
      case 3:
         metadataViewModel = this.viewModel;
         if(metadataViewModel != null) {
            LiveData actions = metadataViewModel.actions;
            MetadataAction.NoneAction noneAction = MetadataAction.NoneAction.INSTANCE;
            ((MutableUniqueEventLiveData) actions).setEvent(noneAction);
         }
         break;
      case 4:
         metadataViewModel = this.viewModel;
         if(metadataViewModel != null) {
            LiveData actions = metadataViewModel.actions;
            // The event carries the document type read from the view model's metadata at the
            // moment of the click.
            MetadataAction.TypeClick typeClickAction = new MetadataAction.TypeClick(metadataViewModel.getMetadata().getDocumentType());
            ((MutableUniqueEventLiveData) actions).setEvent(typeClickAction);
         }
         break;
      case 5:
         detailsViewModel = this.viewModel;
         if(detailsViewModel != null) {
            detailsViewModel.onCameraClick();
         }
         break;
      default:
         break;
      }

   }

   /**
    * Bit 32 is not tested by any mask in executeBindings. It only makes hasPendingBindings true;
    * the included binding does its own work through executeBindingsOn.
    */
   private boolean onChangeContentBinding(ProgressTextBaseBinding observable, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 32L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Field id 0 is the catch-all change id. Only that id sets the bit; other ids report no change.
    * The handlers below follow the same rule with their own bits.
    */
   private boolean onChangeCancelText(ObservableField observable, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeTopAmountText(ObservableField observable, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeStatusVisibility(ObservableInt observable, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeNoteText(ObservableField observable, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeBottomAmountTextRes(ObservableInt observable, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 16L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeInfoVisibility(ObservableInt observable, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 64L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeUpdateEvent(ObservableField observable, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 128L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeContentVisibility(ObservableInt observable, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 256L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeEditable(ObservableBoolean observable, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 512L;
         }

         return true;
      } else {
         return false;
      }
   }

   static {
      // 21 is the number of binding slots, matching the size passed to mapBindings.
      ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(21);
      sIncludes = includes;
      // Places the status layout inside the LinearLayout at index 2 and stores its binding at
      // index 15.
      includes.setIncludes(2, new String[]{"blue_smartscan_status_layout"}, new int[]{15}, new int[]{R.layout.blue_smartscan_status_layout});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.document_image_holder, 16);
      sViewsWithIds.put(R.id.information_holder, 17);
      sViewsWithIds.put(R.id.content_layout, 18);
      sViewsWithIds.put(R.id.middle_view, 19);
      sViewsWithIds.put(R.id.send_btn_parent, 20);
   }

   public ExpenseSmartScanBinding3(DataBindingComponent bindingComponent, View root) {
      // mapBindings uses the include table and id map to fill all 21 slots before the private
      // constructor unpacks them.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
   }

   private ExpenseSmartScanBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 10 is the number of local observable ids, 0 to 9. Indices 1, 9, 6 and 7 become the
      // scroll view, note input, confirm button and cancel button. Index 15 is the included status
      // binding and index 0 the slide root.
      super(bindingComponent, root, 10, (BottomSlideScrollView)bindings[1], (BoxMultiLineEditText)bindings[9], (LinearLayout)bindings[18], (CircularProgressButton)bindings[6], (CircularProgressButton)bindings[7], (FrameLayout)bindings[16], (BottomSlideContentLayout)bindings[17], (View)bindings[19], (FrameLayout)bindings[20], (ProgressTextBaseBinding)bindings[15], (BottomSlideLayout)bindings[0]);
      // Replaced by 4096 when invalidateAll runs at the end of the constructor.
      this.mDirtyFlags = -1L;
      this.scrollView.setTag(null);
      this.messageInput.setTag(null);
      this.confirmButton.setTag(null);
      this.cancelButton.setTag(null);
      SmartScanBoxLayout element5 = (SmartScanBoxLayout)bindings[10];
      this.topSmartScanBox = element5;
      this.topSmartScanBox.setTag(null);
      BoxTextView boxTextView2 = (BoxTextView)bindings[11];
      this.topAmountBox = boxTextView2;
      this.topAmountBox.setTag(null);
      SmartScanBoxLayout element4 = (SmartScanBoxLayout)bindings[12];
      this.bottomSmartScanBox = element4;
      this.bottomSmartScanBox.setTag(null);
      BoxTextView boxTextView1 = (BoxTextView)bindings[13];
      this.bottomAmountBox = boxTextView1;
      this.bottomAmountBox.setTag(null);
      ImageButton element3 = (ImageButton)bindings[14];
      this.cameraButton = element3;
      this.cameraButton.setTag(null);
      LinearLayout element2 = (LinearLayout)bindings[2];
      // The LinearLayout at index 2 only hosts the included layout, so it gets its tag cleared but
      // no field.
      element2.setTag(null);
      TextView element1 = (TextView)bindings[3];
      this.statusText = element1;
      this.statusText.setTag(null);
      RelativeLayout element = (RelativeLayout)bindings[4];
      this.infoLayout = element;
      this.infoLayout.setTag(null);
      RelativeLayout element7 = (RelativeLayout)bindings[5];
      this.sendButtonParent = element7;
      this.sendButtonParent.setTag(null);
      TextView element8 = (TextView)bindings[8];
      this.bottomLabel = element8;
      this.bottomLabel.setTag(null);
      // Registers the status binding as a child of this one, so the two can be rebound together.
      this.setContainedBinding(this.contentBinding);
      this.slideLayout.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.bottomSmartScanClickListener = new ClickListener(this, 4);
      this.topTextClickListener = new ClickListener(this, 2);
      this.cameraClickListener = new ClickListener(this, 5);
      this.topSmartScanClickListener = new ClickListener(this, 3);
      this.sendClickListener = new ClickListener(this, 1);
      // Called after all views and listeners are assigned, because the first pass writes to them
      // and attaches every listener.
      this.invalidateAll();
   }
}
