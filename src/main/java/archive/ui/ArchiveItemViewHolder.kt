/*
 * Wraps any of nine data-binding layouts, together with its view model, in a single holder type.
 * Each constructor stores a bindingType code from 0 to 8, keeps the view model and attaches it to
 * the binding. bindItem then goes through bindData, which uses that code to cast the stored view
 * model back to its own class and hand it the item's metadata. The code and the view model class
 * are always set together in the same constructor, so each cast matches what was stored.
 */
package archive.ui

import app.archive.ArchiveViewHolder
import app.databinding.AbstractTextPairBinding
import app.databinding.AbstractTextPairWithModelBinding
import app.databinding.AbstractThreeTextBinding
import app.databinding.DualTextBinding
import app.databinding.SelectedItemBindingBase
import app.databinding.StatusTextBinding
import app.databinding.SummaryBinding
import app.databinding.TextItemBinding
import app.databinding.TextPairBaseBinding
import app.documentdetail.DocumentDetailViewModel
import documenticon.DocumentIconBinder
import app.documents.DocumentItemViewModel
import app.expense.ArchiveDelegate
import app.icons.DocumentIconPresenter
import app.summary.ExpenseManagerArchivePresenter
import expense.documenticon.DocumentIconBinder as TextPairViewModel
import archive.ui2.InvoiceItemViewModel
import metadata.MetadataHolder

class ArchiveItemViewHolder : ArchiveViewHolder {

  /**
   * Typed Any because the nine view model classes share no common type here; bindingType records
   * which one it holds.
   */
  private val viewModel: Any?
  private val bindingType: Int

  /**
   * The view model here is the DocumentItemViewHolder class from this package, an
   * ArchiveSearchViewModel subclass, not another holder.
   */
  constructor(binding: TextItemBinding, viewModel: DocumentItemViewHolder) : super(binding.root) {
    bindingType = 0
    this.viewModel = viewModel
    binding.textModel = viewModel
  }

  constructor(binding: DualTextBinding, viewModel: ArchiveDelegate) : super(binding.root) {
    bindingType = 1
    this.viewModel = viewModel
    binding.viewModel = viewModel
  }

  constructor(binding: SummaryBinding, viewModel: ExpenseManagerArchivePresenter) : super(binding.root) {
    bindingType = 2
    this.viewModel = viewModel
    binding.summary = viewModel
  }

  constructor(binding: StatusTextBinding, viewModel: InvoiceItemViewModel) : super(binding.root) {
    bindingType = 3
    this.viewModel = viewModel
    binding.viewModel = viewModel
  }

  constructor(
      binding: AbstractTextPairBinding,
      viewModel: DocumentItemViewModel
  ) : super(binding.root) {
    bindingType = 4
    this.viewModel = viewModel
    binding.viewModel = viewModel
  }

  /**
   * TextPairViewModel is an import alias for expense.documenticon.DocumentIconBinder, a different
   * class from the documenticon.DocumentIconBinder taken by the code 7 constructor.
   */
  constructor(
      binding: AbstractTextPairWithModelBinding,
      viewModel: TextPairViewModel
  ) : super(binding.root) {
    bindingType = 5
    this.viewModel = viewModel
    binding.viewModel = viewModel
  }

  constructor(
      binding: SelectedItemBindingBase,
      viewModel: DocumentIconPresenter
  ) : super(binding.root) {
    bindingType = 6
    this.viewModel = viewModel
    binding.item = viewModel
  }

  constructor(
      binding: AbstractThreeTextBinding,
      viewModel: DocumentIconBinder
  ) : super(binding.root) {
    bindingType = 7
    this.viewModel = viewModel
    binding.viewModel = viewModel
  }

  constructor(
      binding: TextPairBaseBinding,
      viewModel: DocumentDetailViewModel
  ) : super(binding.root) {
    bindingType = 8
    this.viewModel = viewModel
    binding.item = viewModel
  }

  fun bindData(item: MetadataHolder) {
    // Without metadata nothing is rebound, so the view model keeps whatever the previously bound
    // item left in it.
    val data = item.metadata ?: return
    when (bindingType) {
      0 -> (viewModel as DocumentItemViewHolder).bindMetadata(data)
      1 -> (viewModel as ArchiveDelegate).bindMetadata(data)
      2 -> (viewModel as ExpenseManagerArchivePresenter).bindMetadata(data)
      3 -> (viewModel as InvoiceItemViewModel).bindMetadata(data)
      4 -> (viewModel as DocumentItemViewModel).bindMetadata(data)
      5 -> (viewModel as TextPairViewModel).bindMetadata(data)
      6 -> (viewModel as DocumentIconPresenter).bindMetadata(data)
      7 -> (viewModel as DocumentIconBinder).bindMetadata(data)
      else -> (viewModel as DocumentDetailViewModel).bindMetadata(data)
    }
  }

  override fun bindItem(position: Int, item: MetadataHolder) {
    bindData(item)
  }
}
